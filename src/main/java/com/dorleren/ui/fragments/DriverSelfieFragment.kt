/*
 * Displays the driver's selfie from the shared camera view model and submits only when a selfie
 * bitmap is present, otherwise showing an error text. The view model must be assigned before the
 * view is created; the binding gets it both as the camera handler and as a layout variable, and
 * submitting is left to the view model.
 */
package com.dorleren.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorbera.driver.app.databinding.FragmentDriverSelfieBinding
import com.dorleren.ui.listners.IOnDriverCameraHandler
import com.dorleren.ui.viewmodel.DriverCameraViewModel

class DriverSelfieFragment: Fragment() {
    lateinit var viewModel: DriverCameraViewModel
    lateinit var binding: FragmentDriverSelfieBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDriverSelfieBinding.inflate(inflater, container, false)
        initView()
        binding.root.setOnClickListener { }
        return binding.root
    }

    fun initView() {
        viewModel.driverSelfieLiveData.observe(viewLifecycleOwner) {
            binding.ivTripactivityDriverImg.setImageBitmap(it)
        }
        binding.setIOnDriverCameraHandler(viewModel as IOnDriverCameraHandler)
        binding.setDriverCameraViewModel(viewModel)
        binding.btnUpload.setOnClickListener {
            // A missing selfie shows the error and stops here; a later tap with a selfie hides the
            // error before submitting.
            if(viewModel.driverSelfieBitmap == null){
                binding.onTripSelfieErrorTxt.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.onTripSelfieErrorTxt.visibility = View.GONE
            viewModel.onDriverSelfieFragmentSubmitButtonClick()
        }
    }
}
