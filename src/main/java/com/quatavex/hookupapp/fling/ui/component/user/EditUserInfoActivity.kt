/*
 * Shows the signed-in user's profile for editing and sends each change to a questionnaire screen
 * or to ProfileViewModel. Every emission from UserInfoHelper.getUserInfo() rebuilds the screen:
 * completion bar, photo banner, city, interest tags and option labels, which are looked up through
 * the config DAO. Photo actions come back from the image viewer popup through PhotoActionListener
 * and are passed to the view model; the delete, save, update, upload and city streams drive the
 * loading and error display. Location goes from permission request to location settings prompt to
 * loadCities, and the chosen city is shown in cityObserver. bindings is assigned in setupViews,
 * and every observer writes to it, so setupViews has to run before any data arrives.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dao.ConfigStore
import app.databinding.EditUserInfoActivityBinding
import app.event.LocationSettingsEvent
import event.Resource
import app.injection.BannerImageAdapter
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.City
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.CustomImageViewerPopup
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.youth.banner.indicator.CircleIndicator
import viewer.ImageViewerListener
import java.text.SimpleDateFormat
import java.util.Date
import util.LocationUtils
import util.hide
import util.observeNonNull
import util.openPictureGallery
import util.requestEnableLocationService
import util.show
import com.lxj.xpopup.XPopup

class EditUserInfoActivity : BaseEditUserInfoActivity(),
    CustomImageViewerPopup.PhotoActionListener {

    private lateinit var bindings: EditUserInfoActivityBinding
    private lateinit var bannerAdapter: BannerImageAdapter
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * The DAO is built on first use, which is the first label lookup during binding, not when the
     * activity is constructed.
     */
    private val daoLazy = lazy {
        AppDatabase.getInstance().configDao()
    }
    private val dao: ConfigStore by daoLazy

    /**
     * Shows the comma-separated interest ids as tags. "3, 7" becomes ["3", " 7"], and each part is
     * trimmed when it is bound.
     */
    inner class InterestTagAdapter(private val interestIds: String) :
        RecyclerView.Adapter<InterestViewHolder>() {

        private val interestIdList = interestIds.split(",")
        private val iconIds = arrayOf(
            R.drawable.bg_hobby0,
            R.drawable.bg_hobby1,
            R.drawable.bg_hobby2,
            R.drawable.bg_hobby3,
            R.drawable.bg_hobby4
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
            return InterestViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_hobby, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
            // The background cycles through the five drawables: position 6 gets 6 % 5 = 1, which
            // is bg_hobby1.
            holder.itemView.setBackgroundResource(iconIds[position % iconIds.size])
            holder.bindInterestId(interestIdList.getOrNull(position))
        }

        override fun getItemCount(): Int {
            // An empty string still splits into [""], which has size 1, so the empty case is
            // checked first to show no tags instead of one blank tag.
            return if (interestIds.isEmpty()) 0 else interestIdList.size
        }
    }

    inner class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A null or empty id gives blank text. Any other id is trimmed and parsed with toInt,
         * which throws on text that is not numeric.
         */
        fun bindInterestId(interestId: String?) {
            (itemView as TextView).text =
                if (interestId.isNullOrEmpty()) "" else dao.getOptionLabel(interestId.trim().toInt())
        }
    }

    /**
     * Registered at construction, since launchers must exist before the activity starts. If either
     * location permission is granted, requestLocation runs again and now passes its permission
     * check. If both are denied, nothing happens.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        if (fineLocationGranted || coarseLocationGranted) {
            requestLocation()
        }
    }

    /**
     * Runs requestLocation again when a LocationSettingsEvent is posted, after the user has turned
     * location on from the settings prompt.
     */
    private val locationObserver = Observer<LocationSettingsEvent> {
        requestLocation()
    }

    /**
     * A null user closes the screen. Otherwise every view and click listener is bound again, so
     * each emission replaces the previous listeners and adapters.
     */
    private fun userInfoObserver(userVo: UserVo?) {
        if (userVo == null) {
            finish()
            return
        }

        // At 100 percent or more, the bar and the complete button are hidden. The progress value
        // is still written below.
        if (userVo.completePercent >= 100) {
            bindings.progressBar.hide()
            bindings.completeButton.hide()
        } else {
            bindings.progressBar.show()
            bindings.completeButton.show()
        }
        bindings.progressBar.progress = userVo.completePercent

        // 照片墙 上传的照片
        setupBanner(userVo)

        // 居住及位置
        bindings.locationText.text = userVo.city
        bindings.locationText.setOnClickListener {
            requestLocation()
        }

        // 兴趣爱好
        val recyclerView = bindings.recyclerView
        // The last argument of each bind call is the optionId extra that QuestionnaireActivity
        // receives when the field is tapped.
        bindInterests(recyclerView, userVo.interests_ids, 1)

        // 基本信息
        bindBirthday(bindings.birthdayText, userVo.birthday, 22)
        bindHeight(bindings.heightText, userVo.height, 24)
        bindText(bindings.nameText, userVo.alias, 16)
        bindText(bindings.summaryText, userVo.summary, 17)
        bindLanguages(bindings.languageText, userVo.languages_ids, 6)
        bindOption(bindings.genderText, userVo.gender, 21)
        bindOption(bindings.bodyTypeText, userVo.bodytype_id, 3)
        bindOption(bindings.relationText, userVo.relationship_id, 4)
        bindOption(bindings.ethnicityText, userVo.ethnicity_id, 5)
        bindOption(bindings.religionText, userVo.religion_id, 7)
        bindOption(bindings.educationText, userVo.education_id, 8)
        bindOption(bindings.politicalText, userVo.political_id, 9)

        // 生活方式
        bindOption(bindings.smokingText, userVo.smoking_id, 10)
        bindOption(bindings.drinkingText, userVo.drinking_id, 11)
        bindOption(bindings.exerciseText, userVo.exercise_id, 12)
        bindOption(bindings.hasKidsText, userVo.haskids_id, 13)
        bindOption(bindings.wantKidsText, userVo.wantskids_id, 14)

        // 工作与学习
        bindOption(bindings.occupationText, userVo.occupation_id, 26)
        bindOption(bindings.incomeText, userVo.income_id, 27)
    }

    // 更新banner
    private fun setupBanner(userVo: UserVo) {
        // A new adapter is built on each emission, and a null image list gives an empty banner.
        // Tapping an image opens the viewer popup with this activity as its PhotoActionListener,
        // so delete and set-as-profile from the popup land in deletePhoto and setAsProfilePicture.
        bannerAdapter = BannerImageAdapter(
            userVo.imageArray ?: listOf()
        ) { imageView, imageList, index ->
            // 配置图片
            val components = imageList.map { it.url }
            val imageViewerDataList = components.map {
                "${getString(R.string.api_base_url)}${it}"
            }.toMutableList()

            val customImageViewerPop = CustomImageViewerPopup(
                this@EditUserInfoActivity, this,
                imageList
            )
            // 设置图片加载器
            customImageViewerPop.setXPopupImageLoader(ImageViewerListener())

            customImageViewerPop.setSrcView(imageView, index)
            customImageViewerPop.isShowSaveButton(false)
            customImageViewerPop.isShowIndicator(false)

            // 显示弹窗
            XPopup.Builder(this@EditUserInfoActivity)
                .asCustom(customImageViewerPop)
                .show()
        }

        // The banner has a circle indicator and is tied to this activity's lifecycle. Auto loop is
        // off, so pages change only when the user swipes.
        bindings.bannerView
            .setIndicator(CircleIndicator(this))
            .addBannerLifecycleObserver(this)
            .isAutoLoop(false)
            .setAdapter(bannerAdapter)
    }

    // 删除图片
    override fun deletePhoto(imageUrls: List<ImageData>?, position: Int) {
        // A null list or an out-of-range position does nothing. Otherwise the image is deleted by
        // id, and the result comes back through getDeleteResultLiveView into editInfoWatcher.
        imageUrls?.getOrNull(position)?.let { imageVo ->
            viewModel.deleteImage(imageVo.id)
        }
    }

    // 设为头像功能
    override fun setAsProfilePicture(imageUrls: List<ImageData>?, position: Int) {
        // Moves the chosen image to the front and numbers sort downward from 6. For [A, B, C] with
        // position 2, the order becomes [C, A, B] with sort 6, 5, 4. The copy holds the same
        // ImageData objects, so the caller's items get the new sort values as well. A bad position
        // throws IndexOutOfBounds, which is caught and printed.
        imageUrls ?: return
        try {
            // 将当前图片设置为第一张
            val selectedImage = imageUrls[position]
            val temp = ArrayList<ImageData>().apply {
                addAll(imageUrls)
            }
            // remove takes out the first element equal to the selection, so an equal duplicate
            // placed earlier would be the one removed.
            temp.remove(selectedImage)
            temp.add(0, selectedImage)
            for ((index, item) in temp.withIndex()) {
                item.sort = 6 - index
            }
            viewModel.saveImages(temp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 绑定生日
    private fun bindBirthday(
        tvView: TextView,
        birthday: Long?,
        optionId: Int,
    ) {
        birthday?.let {
            // The birthday is in seconds and is converted to milliseconds for Date: 86400 becomes
            // 86,400,000 ms, one day after the epoch. The date is formatted in the default
            // locale's style. A null birthday leaves the text unchanged.
            tvView.text = SimpleDateFormat.getDateInstance().format(Date(it * 1000))
        }
        tvView.setOnClickListener {
            val intent = Intent(this, QuestionnaireActivity::class.java)
            intent.putExtra("optionId", 22)
            startActivity(intent)
        }
    }

    // 绑定选项
    private fun bindOption(
        tvView: TextView,
        optionId: Int?,
        id: Int,
    ) {
        // A null id leaves the current text as it is. A non-null id is shown as its label from the
        // DAO.
        optionId?.let {
            tvView.text = dao.getOptionLabel(it)
        }

        tvView.setOnClickListener {
            val intent = Intent(this, QuestionnaireActivity::class.java)
            intent.putExtra("optionId", id)
            startActivity(intent)
        }
    }

    // 绑定语言
    private fun bindLanguages(
        tvView: TextView,
        languageIds: String?,
        optionId: Int,
    ) {
        languageIds?.let {
            val text = dao.getOptionNames(languageIds.split(","))
            // The result is turned into a string and all square brackets are stripped, so a list
            // rendered as "[English, French]" shows as "English, French".
            tvView.text = "$text".replace("[\\[\\]]".toRegex(), "")
        }

        tvView.setOnClickListener {
            val intent = Intent(this, QuestionnaireActivity::class.java)
            intent.putExtra("optionId", optionId)
            startActivity(intent)
        }
    }

    // 绑定身高
    private fun bindHeight(
        tvView: TextView,
        height: String?,
        optionId: Int,
    ) {
        height?.let {
            // Commas become a prime, and the end-of-string regex appends a double prime: "5,10"
            // becomes "5′10″".
            tvView.text = it.replace(",", "′").replace("$".toRegex(), "″")
        }

        tvView.setOnClickListener {
            val intent = Intent(this, QuestionnaireActivity::class.java)
            intent.putExtra("optionId", 24)
            startActivity(intent)
        }
    }

    // 绑定兴趣
    private fun bindInterests(
        recyclerView: RecyclerView,
        interestsIds: String?,
        optionId: Int,
    ) {
        // Flexbox lays the tags out in rows that wrap to the next line when full.
        recyclerView.layoutManager =
            FlexboxLayoutManager(this, FlexDirection.ROW)
        recyclerView.adapter = InterestTagAdapter(interestsIds ?: "")
        bindings.editInterestButton.setOnClickListener {
            val intent = Intent(this, QuestionnaireActivity::class.java).apply {
                putExtra("optionId", 1)
            }
            startActivity(intent)
        }
    }

    // 绑定内容
    private fun bindText(
        tvview: TextView,
        content: String?,
        id: Int,
    ) {
        // The text is always set. The tap-to-edit listener is only attached when the DAO has an
        // option for the id.
        tvview.text = content
        dao.getOption(id)?.let {
            tvview.text = content
            tvview.setOnClickListener {
                val intent = Intent(this, QuestionnaireActivity::class.java)
                intent.putExtra("optionId", id)
                startActivity(intent)
            }
        }
    }

    override fun setupViews() {
        bindings = EditUserInfoActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)

        bindings.completeButton.setOnClickListener {
            startActivity(Intent(this, QuestionnaireActivity::class.java))
        }

        // 基本设置
        initView()
    }

    /**
     * The image-save, delete and update streams share editInfoWatcher. Upload and city results
     * have their own handlers.
     */
    override fun observeData() {

        observeNonNull(this, UserInfoHelper.getUserInfo()) { userVo ->
            userInfoObserver(userVo)
        }
        observeNonNull(this, viewModel.getImagesResultLiveView()) { result ->
            editInfoWatcher(result)
        }
        observeNonNull(this, viewModel.cities) { result ->
            cityObserver(result)
        }
        observeNonNull(this, viewModel.getDeleteResultLiveView()) { result ->
            editInfoWatcher(result)
        }
        observeNonNull(this, viewModel.uploadProgress) { result ->
            uploadWatcher(result)
        }
        observeNonNull(this, viewModel.getUpdateResultLiveView()) { result ->
            editInfoWatcher(result)
        }
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(
            true, 0.5f
        ).keyboardEnable(true).autoDarkModeEnable(true).init()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The add-photo button opens the gallery for a direct upload, while the surrounding layout
     * opens EditPhotoActivity instead.
     */
    private fun initView() {
        bindings.backImage.setOnClickListener(::onBackClicked)
        bindings.addPhotoButton.setOnClickListener(::onPhotoPickClicked)
        bindings.addPhotoLayout.setOnClickListener { startActivity(Intent(this, EditPhotoActivity::class.java)) }
    }

    // 打开图片选择器
    private fun onPhotoPickClicked(view: View) {
        // The last argument caps how many photos can be picked at 6 minus the photos already
        // present: with 4 photos, 2 more can be chosen.
        openPictureGallery(
            object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // Null entries are dropped before upload. Cancelling the gallery does nothing.
                    uploadImages(result?.filterNotNull())
                }

                override fun onCancel() {}
            },
            6 - UserInfoHelper.getImageListSize()
        )
    }

    // 上传图片
    private fun uploadImages(mediaList: List<LocalMedia>?) {
        // Upload progress and results come back through uploadProgress into uploadWatcher.
        mediaList ?: return // 检查媒体列表是否为空
        viewModel.startUpload(mediaList) // 使用 viewModel 上传图片
    }

    private fun requestLocation() {
        // Permission is requested only when both fine and coarse location are denied; either one
        // is enough to go on.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            return
        }

        // When location is off and Play services are available, the settings prompt is shown and
        // this method runs again when a LocationSettingsEvent is posted. Without Play services the city is
        // fetched even with location off.
        if (!LocationUtils.isLocationEnabled(this) && LocationUtils.isPlayServicesAvailable(this)) {
            requestEnableLocationService()
            LiveEventBus
                .get(LocationSettingsEvent::class.java)
                .observe(this, locationObserver)
            return
        }

        // The result arrives through viewModel.cities into cityObserver.
        viewModel.loadCities(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 988 is the location settings prompt; requestLocation runs again on LocationSettingsEvent.
        if (requestCode == 988 && resultCode == RESULT_OK) {
            LiveEventBus.get(LocationSettingsEvent::class.java).post(LocationSettingsEvent())
        }
    }

    // 编辑结果监听
    private fun editInfoWatcher(result: Resource<*>) {
        // Loading shows the spinner, an error is passed to showError and success hides the
        // spinner. Any success data is ignored here.
        when (result) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Error -> {
                showError(result.exception)
            }
            is Resource.Success -> {
                hideLoading()
            }
        }
    }

    // 上传结果监听
    private fun uploadWatcher(result: Resource<Int>) {
        // Handles upload results the same way; the Int in the Resource is not read.
        when (result) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Error -> {
                showError(result.exception)
            }
            is Resource.Success -> {
                hideLoading()
            }
        }
    }

    // 定位结果监听
    private fun cityObserver(result: Resource<City>) {
        // A success with a city saves it through the view model and shows its name. A success with
        // null data only hides the spinner.
        if (result is Resource.Loading) {
            showLoading()
        } else if (result is Resource.Error) {
            showError(result.exception)
        } else if (result is Resource.Success) {
            hideLoading()
            result.data?.let { city ->
                viewModel.updateCity(city)
                bindings.locationText.text = city.name
            }
        }
    }
}
