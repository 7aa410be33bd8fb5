/*
 * Dialog fragment that renders a GenericPopupData passed in its arguments. getInstance stores the
 * data under the "data" key and sets cancelability, and show adds the fragment with a commit that
 * tolerates state loss. onViewCreated then reads the data back, shows or hides the title, subtitle
 * and cancel button, and fills a RecyclerView with the action buttons. Top and center views are
 * attached only in onViewCreated, so they must be set before the view is created.
 */
package com.fenvevex.shared.ui.popup

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.fenvevex.shared.R

class GenericPopup : DialogFragment() {

    private var data: GenericPopupData? = null
    private var topView: View? = null
    private var centerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.generic_popup, container, false)

        // Both window calls happen before the view is returned. requestFeature must run before the
        // dialog's content is set, and DialogFragment sets it after onCreateView returns.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is non-null, so arguments without a "data" entry throw here, for example a
        // popup created without getInstance.
        data = arguments?.get("data") as GenericPopupData
        with(data) {
            // A null title hides the text view. Any non-null title, even a blank one, shows it.
            this?.title?.let {  title ->
                requireView().findViewById<TextView>(R.id.titleText).text = title
                requireView().findViewById<TextView>(R.id.titleText).isVisible = true
            } ?:run {
                requireView().findViewById<TextView>(R.id.titleText).isVisible = false
            }

            this?.subtitle?.let { msg ->
                requireView().findViewById<TextView>(R.id.subtitleText).text = msg
                requireView().findViewById<TextView>(R.id.subtitleText).isVisible = true
            } ?:run {
                requireView().findViewById<TextView>(R.id.subtitleText).isVisible = false
            }

            // The cancel button is configured only when cancelButtonText is non-null. Otherwise
            // its visibility stays as the layout defines it.
            this?.cancelButtonText?.let {
                requireView().findViewById<MaterialButton>(R.id.cancelButton).apply {
                    text = it
                    isVisible = true
                }
                requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
                    this@GenericPopup.data?.cancelButtonAction?.invoke()
                    // Dismissal is skipped once the fragment is no longer attached to an activity.
                    if (null != activity) {
                        dismissAllowingStateLoss()
                    }
                }
            }

            // This matches the isCancelable flag set in getInstance, so a cancellable popup also
            // closes on an outside tap.
            dialog?.setCanceledOnTouchOutside(this?.isCancellable ?: false)

            this?.buttons?.let { buttons ->
                requireView().findViewById<RecyclerView>(R.id.actionButtonRecyclerView).apply {
                    layoutManager = LinearLayoutManager(this@GenericPopup.context)
                    adapter = GenericPopupButtonAdaptor(this@GenericPopup.context, buttons)
                }
            }

            // Calling setTopView after this point has no effect, because the view is only added
            // here.
            if (topView != null) {
                requireView().findViewById<FrameLayout>(R.id.topViewLayout).addView(topView)
                requireView().findViewById<FrameLayout>(R.id.topViewLayout).setVisibility(View.VISIBLE)
            }

            if (centerView != null) {
                requireView().findViewById<FrameLayout>(R.id.centerViewLayout).addView(centerView)
                requireView().findViewById<FrameLayout>(R.id.centerViewLayout).setVisibility(View.VISIBLE)
            }
        }
    }

    fun setTopView(topView: View) {
        this.topView = topView
    }

    fun setCenterView(centerView: View) {
        this.centerView = centerView
    }

    /**
     * Runs only when the popup is cancelled by back press or a tap outside; the cancel button
     * invokes cancelButtonAction itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        data?.cancelButtonAction?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun getInstance(data: GenericPopupData): GenericPopup {
            return GenericPopup().apply {
                val args = Bundle()
                args.putParcelable("data", data)
                arguments = args
                // A null isCancellable means the popup is not cancellable unless the data opts in.
                isCancelable = data.isCancellable ?: false
            }
        }
    }

    override fun show(fManager: FragmentManager, tag: String?) {
        val ft =  fManager.beginTransaction()
        // This overrides DialogFragment.show so the commit uses commitAllowingStateLoss, and
        // showing after the host saved its state does not throw.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
