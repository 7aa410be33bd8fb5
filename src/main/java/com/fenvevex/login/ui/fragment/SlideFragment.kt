/*
 * Shows one static slide: the layout resource id passed to newInstance is stored in the arguments
 * and inflated as the whole view.
 */
package com.fenvevex.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

private const val SLIDE_NUMBER = "SlideNumber"

/**
 * A simple [Fragment] subclass.
 * Use the [SlideFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SlideFragment : Fragment() {

    /**
     * Holds a layout resource id, despite its name, and stays null when the fragment has no
     * arguments.
     */
    private var slideNumnber: Int? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            slideNumnber = it.getInt(SLIDE_NUMBER)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With no arguments this returns null, so the fragment has no view; arguments without the
        // key make getInt yield 0, which is then passed to inflate.
        return slideNumnber?.let { inflater.inflate(it, container, false) }
    }

    companion object {
        @JvmStatic
        fun newInstance(slideNumber:Int) =
                SlideFragment().apply {
                    arguments = Bundle().apply {
                        // The caller must pass a layout resource id, not a page index.
                        putInt(SLIDE_NUMBER, slideNumber)
                    }
                }
    }
}
