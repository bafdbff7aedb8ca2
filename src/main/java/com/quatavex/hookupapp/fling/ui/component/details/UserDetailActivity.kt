/*
 * Shows one user's details. setupViews reads the uid and name from the launching intent, puts the
 * name in the title, and places a UserInfoFragment for that uid into R.id.container. Tapping the
 * avatar leaves the screen.
 */
package com.quatavex.hookupapp.fling.ui.component.details

import android.view.View
import app.databinding.UserDetailActivityBinding
import dialog.MatchDialogHelper
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoFragment
import util.ImUserInfoProvider

class UserDetailActivity : UserDetailActivityBase() {

    override fun observeData() {

    }
    private lateinit var binding: UserDetailActivityBinding

    private lateinit var detailFragment: UserInfoFragment
    private var userName: String? = ""
    private var uid : Int = 0
    lateinit var userInfoProvider: ImUserInfoProvider

    override fun setupViews() {
        presenter = MatchDialogHelper(this)
        binding = UserDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // A missing "uid" extra gives 0, and the fragment is then built for uid 0. A missing
        // "userName" extra leaves userName null.
        uid = intent.getIntExtra("uid", 0)
        userName = intent.getStringExtra("userName")

        detailFragment = UserInfoFragment.newInstance(uid)

        binding?.tvName?.text = userName
        // replace() removes whatever fragment R.id.container already holds before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.container,detailFragment).commit()

        // The avatar doubles as the back button: a tap goes through onBackClick to onBackPressed.
        binding.ivAvatar.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        this.onBackPressed()
    }

    private var presenter: MatchDialogHelper? = null

}
