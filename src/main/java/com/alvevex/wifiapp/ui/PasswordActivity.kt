package com.alvevex.wifiapp.ui

import adapter.WifiRecordAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.wifi.listeners.PasswordItemListener
import app.wifi.listeners.PasswordRefreshAction
import base.BaseActivity
import com.alvevex.wifiapp.utils.CommonUtils
import com.alvevex.wifiapp.viewmodel.MainViewModel
import com.qiuwifi.R
import com.qiuwifi.databinding.ActivityPasswordBinding
import helper.ItemSpacingDecoration
import kotlinx.coroutines.launch
import wifi.model.WifiInfo2

/**
 * Password library: lists the saved networks with their passwords. A row opens the connect screen
 * in change-password mode for that record.
 */
class PasswordActivity : BaseActivity() {

    lateinit var binding: ActivityPasswordBinding
    lateinit var adapter: WifiRecordAdapter
    val viewModel: MainViewModel by viewModels()

    override fun createContentView(): View {
        binding = ActivityPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        adapter = WifiRecordAdapter(mutableListOf())
        binding.rvPassword.adapter = adapter
        binding.rvPassword.layoutManager = LinearLayoutManager(this)
        binding.rvPassword.addItemDecoration(ItemSpacingDecoration(this))
        adapter.itemClickListener = PasswordItemListener(this, 0)
        adapter.addChildClickViewIds(R.id.ivMore)
        adapter.childClickListener = PasswordItemListener(this, 1)
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so a password changed on the connect screen shows on return.
        PasswordRefreshAction(this).invoke()
    }

    /** Reloads the saved networks; an empty library shows its no-data line. */
    fun refresh() {
        lifecycleScope.launch {
            val records = viewModel.wifiDao.findAll()
            adapter.setList(records)
            binding.tvNoData.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun handleItemClick(position: Int) {
        val record = adapter.data[position]
        val info = WifiInfo2(record.id, record.wifiName ?: "", record.wifiPwd ?: "", record.wifiMac ?: "", "WPA")
        CommonUtils.startActivityWithExtras(this, LinkWifiActivity::class.java, Pair("MORE_INFO", info), Pair("CHANGE_PWD", true))
    }
}
