/*
 * Static helpers for date text, network checks, soft keyboard control and a no-internet popup. The
 * date helpers shift a Calendar by whole days and format it with SimpleDateFormat in the default
 * locale and time zone. isTimeXDaysLessThanDaysFromToday compares two shifted dates after
 * truncating both to midnight through getTimeAtStartOfDay. Network checks query
 * ConnectivityManager, and the keyboard helpers go through InputMethodManager.
 */
package com.fenvevex.shared.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.fenvevex.shared.ui.popup.GenericMessageBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class Utility {

    companion object {
        /**
         * Shifts now by nextDay days, where negative values go back. For example, nextDay 1 gives
         * tomorrow as a two-digit day, full month name and four-digit year.
         */
        fun getVisualDate(nextDay: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, nextDay)
            return SimpleDateFormat("dd MMMM, yyyy").format(calendar.time)
        }
        /**
         * Starts from startDate in epoch milliseconds instead of now. The pattern gives the day,
         * short month and full weekday name.
         */
        fun getVisualDate(startDate: Long, nextDay: Int): String {
            val calendar = Calendar.getInstance()
            calendar.time = Date(startDate)
            calendar.add(Calendar.DAY_OF_YEAR, nextDay)
            return SimpleDateFormat("dd MMM, EEEE").format(calendar.time)
        }
        /**
         * Applies the same shift from startDate but shows only the day and short month.
         */
        fun getVisualDateToday(startDate: Long, nextDay: Int): String {
            val calendar = Calendar.getInstance()
            calendar.time = Date(startDate)
            calendar.add(Calendar.DAY_OF_YEAR, nextDay)
            return SimpleDateFormat("dd MMM").format(calendar.time)
        }
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // On API 23 and above, only Wi-Fi or cellular transports count as connected, so any
            // other transport, such as Ethernet, returns false. With no active network the
            // capabilities are null, which also gives false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nw      = connectivityManager.activeNetwork
                val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
                when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            } else {
                // Older devices use activeNetworkInfo, and a missing active network means false.
                val nwInfo = connectivityManager.activeNetworkInfo ?: return false
                nwInfo.isConnected
            }
        }

        /**
         * Uses activeNetworkInfo on every API level. A missing service or network yields false.
         */
        fun hasNetworkAvailable(context: Context): Boolean {
            val service = Context.CONNECTIVITY_SERVICE
            val manager = context.getSystemService(service) as ConnectivityManager?
            val network = manager?.activeNetworkInfo
            return network?.isConnected ?: false
        }

        /**
         * Compares midnight of time shifted by xDays+1 days with midnight today shifted by
         * daysFromToday+1 days, so the +1 cancels out. For example, with time three days ago,
         * xDays 2 and daysFromToday 0: time's midnight plus 3 days is today's midnight, which is
         * before tomorrow's midnight, so the result is true.
         */
        fun isTimeXDaysLessThanDaysFromToday(time: Long, xDays: Int, daysFromToday: Int): Boolean {
            val passedTimeCalender = Calendar.getInstance()
            passedTimeCalender.time = getTimeAtStartOfDay(time)
            passedTimeCalender.add(Calendar.DAY_OF_YEAR, xDays + 1)

            val todayCalender = Calendar.getInstance()
            // Passing 0 makes getTimeAtStartOfDay use the current moment.
            todayCalender.time = getTimeAtStartOfDay(0)
            todayCalender.add(Calendar.DAY_OF_YEAR, daysFromToday + 1)

            return passedTimeCalender.before(todayCalender)
        }

        fun getTimeAtStartOfDay(time: Long): Date {
            val calendar: Calendar = Calendar.getInstance()
            val date = Date()
            // Any time of zero or below is replaced by now, so epoch or negative inputs give
            // today's midnight.
            calendar.time = if (time > 0) Date(time) else date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }

        /**
         * Hides the keyboard using the view's window token. A null service makes this a no-op.
         */
        fun hideKeyboard(context: Context, view: View) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Requests the keyboard for editText with SHOW_IMPLICIT. A null service makes this a
         * no-op.
         */
        fun showKeyboard(context: Context, editText: EditText) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Passes a popup with an empty title, a connect-to-internet message and an Ok button to
         * GenericMessageBuilder.build with the given FragmentManager.
         */
        fun createInternetNotAvailableHolder(supportFragmentManager: FragmentManager) {
            GenericMessageBuilder()
                .setTitle("")
                .setDisplayText("Please connect to internet to access studyroom!")
                .setButtonText("Ok")
                .build(supportFragmentManager)
        }
    }
}
