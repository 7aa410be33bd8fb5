/*
 * One pager page that holds a single image URI from its arguments and loads it with Glide.
 * newInstance stores the URI as a string, onCreate parses it back, and onCreateView, which runs
 * after onCreate, loads it.
 */
package com.fenvevex.shared.imagePager

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fenvevex.shared.R

class ImageFragment : Fragment(){

    private var uri: Uri? = null
    /**
     * Arguments key; it is an instance member, so newInstance reads it through the new fragment.
     */
    private val EXTRA_URI = "EXTRA_URI"

    companion object {
        @JvmStatic
        fun newInstance(uri: Uri): ImageFragment {
            val fragment = ImageFragment()
            val args = Bundle()
            args.putString(fragment.EXTRA_URI, uri.toString())
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            this.uri = Uri.parse(bundle.getString(EXTRA_URI))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View = inflater.inflate(R.layout.fragment_image, container, false)
        // Glide loads only when the layout's root is a TouchImageView; otherwise the plain view is
        // returned. A placeholder shows while loading and an error image if the load fails.
        if (view is TouchImageView) {
            Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.ic_studyroom)
                .error(R.drawable.ic_wrong_selected)
                .into(view as TouchImageView)
        }
        return view
    }

}
