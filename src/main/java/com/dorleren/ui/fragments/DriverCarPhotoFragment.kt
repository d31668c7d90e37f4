/*
 * Displays the car photo held by the shared camera view model and lets the driver continue only
 * once a front car bitmap exists. The view model must be assigned from outside before onCreateView
 * runs, because initView reads it at once; on Next the fragment removes itself and hands control
 * back to the view model.
 */
package com.dorleren.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorbera.driver.app.databinding.FragmentDriverCarPhotoBinding
import com.dorleren.ui.listners.IOnDriverCameraHandler
import com.dorleren.ui.viewmodel.DriverCameraViewModel

class DriverCarPhotoFragment: Fragment() {
    lateinit var viewModel: DriverCameraViewModel
    lateinit var binding: FragmentDriverCarPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDriverCarPhotoBinding.inflate(inflater, container, false)
        initView()
        // An empty listener makes the root clickable, so taps are consumed here instead of
        // reaching views underneath.
        binding.root.setOnClickListener { }
        return binding.root
    }

    fun initView() {
        viewModel.driverCarPhotoLiveData.observe(viewLifecycleOwner) {
            binding.ivTripactivityDriverImg.setImageBitmap(it)
        }
        binding.setIOnDriverCameraHandler(viewModel as IOnDriverCameraHandler)

        binding.btnNext.setOnClickListener {
            if(viewModel.carFrontBitmap == null){
                binding.onTripSelfieErrorTxt.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.onTripSelfieErrorTxt.visibility = View.GONE
            val fragmentManager = parentFragmentManager
            fragmentManager.beginTransaction().remove(this).commit()
            viewModel.onDriverCarPhotoFragmentNextButtonClick()
        }
    }
}
