/*
 * First screen of the login flow: a three-page slider with a row of page dots, plus two buttons
 * that record the chosen user type in the shared LoginViewModel and move the flow to the phone
 * step. The pager's page-change callback rebuilds the dots on every selection and highlights the
 * current page. Both buttons log the same event name, so only the user type set on the view model
 * tells teacher from student.
 */
package com.fenvevex.login.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.R
import com.fenvevex.login.ui.adaptor.ScreenSlidePagerAdapter
import com.fenvevex.login.ui.viewModel.LoginState
import com.fenvevex.login.ui.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-up selection screen: a slide show with buttons to sign up as student or teacher
 */
@AndroidEntryPoint
class SignUpSelectFragment : Hilt_SignUpSelectFragment("login") {
    /**
     * Activity-scoped, so the user type set here is seen by other fragments of the same activity
     * that use this view model.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_up_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages come from the layouts array, one per resource id, and the size of that array also
        // sets the number of dots.
        requireView().findViewById<ViewPager2>(R.id.sliderPager).adapter = ScreenSlidePagerAdapter(requireActivity(), layouts)
        requireView().findViewById<ViewPager2>(R.id.sliderPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page selection rebuilds the whole dot row.
                setBottomDots(position)
            }
        })
        requireView().findViewById<MaterialButton>(R.id.phoneSignUpTeacherButton).setOnClickListener {
            sendEvent("buttonClick_signWithPhone")
            // The user type is set before the state change so it is already in place when the
            // phone step starts.
            viewModel.setUserType(UserType.TEACHER)
            viewModel.moveToState(LoginState.PHONE)

        }
        requireView().findViewById<MaterialButton>(R.id.phoneSignUpStudentButton).setOnClickListener {
            sendEvent("buttonClick_signWithPhone")
            viewModel.setUserType(UserType.STUDENT)
            viewModel.moveToState(LoginState.PHONE)

        }
        // ViewPager2 does not report a selection for the page it is already on, so stepping to
        // page 1 and back to 0 makes onPageSelected run and draw the dots with the first one
        // highlighted.
        requireView().findViewById<ViewPager2>(R.id.sliderPager).setCurrentItem(1)
        requireView().findViewById<ViewPager2>(R.id.sliderPager).setCurrentItem(0)
    }

    private var layouts = intArrayOf(R.layout.slide_sign_up_1, R.layout.slide_sign_up_2, R.layout.slide_sign_up_3)
    /**
     * One slot per slide; the array is refilled with new TextViews on every call to setBottomDots.
     */
    private val dots: Array<TextView?> = arrayOfNulls(layouts.size)
    private fun setBottomDots(currentPage: Int) {
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Old dots are removed first so the row never holds more than layouts.size dots.
        requireView().findViewById<LinearLayout>(R.id.layoutDots).removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(requireContext())
            dots[i]?.text = Html.fromHtml("&#8226;")
            dots[i]?.textSize = 35f
            dots[i]?.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            dots[i]?.setTextColor(resources.getColor(R.color.lightGrey))
            // The params passed here replace the layoutParams set on the view a few lines above.
            requireView().findViewById<LinearLayout>(R.id.layoutDots).addView(dots[i], params
            )
        }
        requireView().findViewById<LinearLayout>(R.id.layoutDots).requestLayout()

        // currentPage must be below the dot count; with three slides, page 2 highlights the third
        // dot and the other two stay light grey.
        if (!dots.isEmpty()) {
            dots[currentPage]?.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                SignUpSelectFragment().apply {
                    arguments = Bundle().apply {

                    }
                }
    }
}
