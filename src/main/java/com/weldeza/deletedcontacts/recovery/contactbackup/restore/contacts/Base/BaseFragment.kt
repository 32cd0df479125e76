/*
 * Gives each fragment the same setup as the activity base: onCreateView applies the locale to the
 * host activity and stores the subclass's binding, then onViewCreated calls initView, viewListener
 * and dataObservable in order once the view exists.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.Base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SystemUtil.setLocale(requireActivity())
        binding = setViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewListener()
        dataObservable()
    }

    /**
     * Called on every onCreateView, so a fragment whose view is recreated gets a fresh binding;
     * binding is not cleared when the view is destroyed.
     */
    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun initView()
    abstract fun viewListener()
    abstract fun dataObservable()
    /**
     * Same check as the activity base: true only for a connected active network.
     */
    fun haveNetworkConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfo = cm?.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }
}
