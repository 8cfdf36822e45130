package cn.com.dorlatec.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Each activity creates its own binding (DataBindingUtil.setContentView) on first use in initView.
 */
abstract class DataBindingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    abstract fun initView()

    abstract fun initObserver()

    abstract fun initData()
}
