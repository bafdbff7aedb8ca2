/*
 * Binds a user profile screen to a UserVo and a UserInfoViewModel. Setting either variable, or a
 * change in the view model's search-preference LiveData or checkedState ObservableBoolean, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then snapshots the bits and redraws
 * only the view groups whose masks they hit. Profile fields drive row text and visibility, the
 * preference result drives the preference row, and checkedState swaps the like and pass buttons.
 * Clicks on those two buttons return through onClick, which forwards the user's uid to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;

import event.Resource;
import app.injection.BindingAdapters;
import app.insets.WindowInsetsApplier;
import listener.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean;
import com.quatavex.hookupapp.fling.data.dto.UserVo;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel;

/**
 * Implements ClickListener.Listener so the two ClickListener instances made in the constructor can
 * route clicks back to onClick, each with its own source id.
 */
public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id fills the given slot of the 48-slot bindings array. Slots 37 to 47 feed the base
        // constructor, while slots 0 to 36 are tagged views held in the private fields below.
        sViewsWithIds.put(R.id.refreshLayout, 37);
        sViewsWithIds.put(io.rong.imkit.R.id.scrollView, 38);
        sViewsWithIds.put(R.id.banner, 39);
        sViewsWithIds.put(R.id.layoutAddPhoto, 40);
        sViewsWithIds.put(R.id.btnAddPhoto, 41);
        sViewsWithIds.put(R.id.report, 42);
        sViewsWithIds.put(io.rong.imkit.R.id.actions, 43);
        sViewsWithIds.put(R.id.fav, 44);
        sViewsWithIds.put(R.id.pass, 45);
        sViewsWithIds.put(R.id.chat, 46);
        sViewsWithIds.put(R.id.like, 47);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final TextView aliasText;
    @Nullable
    private final TextView preferenceText;
    @NonNull
    private final LinearLayoutCompat relationshipLayout;
    @NonNull
    private final TextView relationshipText;
    @NonNull
    private final LinearLayoutCompat bodytypeLayout;
    @NonNull
    private final TextView bodytypeText;
    @NonNull
    private final LinearLayoutCompat heightLayout;
    @NonNull
    private final TextView heightText;
    @NonNull
    private final LinearLayoutCompat educationLayout;
    @NonNull
    private final TextView educationText;
    @NonNull
    private final LinearLayoutCompat languagesLayout;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final TextView languagesText;
    @NonNull
    private final LinearLayoutCompat drinkingLayout;
    @NonNull
    private final TextView drinkingText;
    @NonNull
    private final LinearLayoutCompat exerciseLayout;
    @NonNull
    private final TextView exerciseText;
    @NonNull
    private final LinearLayoutCompat haskidsLayout;
    @NonNull
    private final TextView haskidsText;
    @NonNull
    private final LinearLayoutCompat wantskidsLayout;
    @NonNull
    private final TextView wantskidsText;
    @NonNull
    private final LinearLayoutCompat incomeLayout;
    @NonNull
    private final ImageView vipIcon;
    @NonNull
    private final TextView incomeText;
    @NonNull
    private final LinearLayoutCompat religionLayout;
    @NonNull
    private final TextView religionText;
    @NonNull
    private final LinearLayoutCompat interestsLayout;
    @NonNull
    private final TextView interestsText;
    @NonNull
    private final TextView likeButton;
    @NonNull
    private final TextView passButton;
    @NonNull
    private final ImageView verifiedIcon;
    @NonNull
    private final LinearLayoutCompat cityLayout;
    @NonNull
    private final TextView cityText;
    @NonNull
    private final LinearLayoutCompat occupationLayout;
    @NonNull
    private final TextView occupationText;
    @NonNull
    private final LinearLayoutCompat preferenceLayout;
    /**
     * Both listeners are built once in the constructor and attached only on a full-refresh pass of
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener passClickListener;
    @Nullable
    private final View.OnClickListener likeClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    public UserInfoFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-eight slots: 0 to 36 for tagged views and 37 to 47 for the ids in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private UserInfoFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The three local fields match the registration slots used later: 0 for the
        // search-preference LiveData, 1 for checkedState and 2 for the view model itself.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[43]
                , (com.youth.banner.Banner) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[44]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[45]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[37]
                , (android.widget.TextView) bindings[42]
                , (androidx.core.widget.NestedScrollView) bindings[38]
        );
        // Each view's binding tag is cleared once the reference is held.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aliasText = (TextView) bindings[1];
        this.aliasText.setTag(null);
        this.preferenceText = (TextView) bindings[10];
        this.preferenceText.setTag(null);
        this.relationshipLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.relationshipLayout.setTag(null);
        this.relationshipText = (TextView) bindings[12];
        this.relationshipText.setTag(null);
        this.bodytypeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.bodytypeLayout.setTag(null);
        this.bodytypeText = (TextView) bindings[14];
        this.bodytypeText.setTag(null);
        this.heightLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.heightLayout.setTag(null);
        this.heightText = (TextView) bindings[16];
        this.heightText.setTag(null);
        this.educationLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
        this.educationLayout.setTag(null);
        this.educationText = (TextView) bindings[18];
        this.educationText.setTag(null);
        this.languagesLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[19];
        this.languagesLayout.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.languagesText = (TextView) bindings[20];
        this.languagesText.setTag(null);
        this.drinkingLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[21];
        this.drinkingLayout.setTag(null);
        this.drinkingText = (TextView) bindings[22];
        this.drinkingText.setTag(null);
        this.exerciseLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[23];
        this.exerciseLayout.setTag(null);
        this.exerciseText = (TextView) bindings[24];
        this.exerciseText.setTag(null);
        this.haskidsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[25];
        this.haskidsLayout.setTag(null);
        this.haskidsText = (TextView) bindings[26];
        this.haskidsText.setTag(null);
        this.wantskidsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[27];
        this.wantskidsLayout.setTag(null);
        this.wantskidsText = (TextView) bindings[28];
        this.wantskidsText.setTag(null);
        this.incomeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[29];
        this.incomeLayout.setTag(null);
        this.vipIcon = (ImageView) bindings[3];
        this.vipIcon.setTag(null);
        this.incomeText = (TextView) bindings[30];
        this.incomeText.setTag(null);
        this.religionLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[31];
        this.religionLayout.setTag(null);
        this.religionText = (TextView) bindings[32];
        this.religionText.setTag(null);
        this.interestsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[33];
        this.interestsLayout.setTag(null);
        this.interestsText = (TextView) bindings[34];
        this.interestsText.setTag(null);
        this.likeButton = (TextView) bindings[35];
        this.likeButton.setTag(null);
        this.passButton = (TextView) bindings[36];
        this.passButton.setTag(null);
        this.verifiedIcon = (ImageView) bindings[4];
        this.verifiedIcon.setTag(null);
        this.cityLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.cityLayout.setTag(null);
        this.cityText = (TextView) bindings[6];
        this.cityText.setTag(null);
        this.occupationLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.occupationLayout.setTag(null);
        this.occupationText = (TextView) bindings[8];
        this.occupationText.setTag(null);
        this.preferenceLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.preferenceLayout.setTag(null);
        setRootTag(root);
        // listeners
        passClickListener = new ClickListener(this, 2);
        // Source id 1 belongs to the like button and 2 to the pass button; onClick switches on
        // these numbers, so they must stay in step.
        likeClickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with the single full-refresh bit.
        invalidateAll();
    }

    /**
     * The bit layout is 0x1 preference value, 0x2 checkedState, 0x4 view model, 0x8 UserVo and
     * 0x10 everything. Assigning 0x10 rather than OR-ing drops narrower bits, which loses nothing
     * because every mask tested in executeBindings includes 0x10.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; an
        // unknown id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchPreference((androidx.lifecycle.MediatorLiveData<Resource<com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean>>) object, fieldId);
            case 1:
                return onChangeObservableFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchPreference(androidx.lifecycle.MediatorLiveData<Resource<com.quatavex.hookupapp.fling.data.dto.SearchPreferenceBean>>
                                                     ViewModelSearchPreferenceResult, int fieldId) {
        // Only fieldId 0 is treated as a change; true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is picked up by the 0x15 mask, which redraws the preference row.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlag(ObservableBoolean ViewModelCheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is picked up by the 0x16 mask, which swaps the like and pass button
                // visibility.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(UserInfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A view model change reruns both the preference and checkedState blocks, since
                // 0x4 belongs to both 0x15 and 0x16.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during this pass leaves its bit for
        // the next rebind instead of having it cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once; the rest of the pass uses only these locals.
        UserVo userVo = this.mUserVo;
        UserInfoViewModel viewModel = this.mViewModel;
        Integer userOccupationId;
        Integer userReligionId;
        Integer userWantskidsId;
        boolean userHaveCity;
        boolean userIsVerified;
        String userAlias;
        String userInterestsIds;
        boolean userHaveHeight;
        boolean userIsVip;
        String userLanguagesIds;
        Integer userBodytypeId;
        Integer userHaskidsId;
        Integer userEducationId;
        Integer userIncomeId;
        Integer userRelationshipId;
        Integer userDrinkingId;
        String userAge;
        Integer userExerciseId;
        boolean userHaveInterests;
        boolean userHaveOccupation;
        boolean userHaveReligion;
        boolean userHaveWantskids;
        boolean userHaveLanguages;
        boolean userHaveBodytype;
        boolean userHaveHaskids;
        boolean userHaveEducation;
        boolean userHaveIncome;
        boolean userHaveRelationship;
        boolean userHaveDrinking;
        boolean userHaveExercise;
        boolean userVoNotNull;
        // 0x18 hits only when the UserVo was replaced or everything was invalidated. For example,
        // setUserVo alone gives 0x8: 0x8 & 0x18 is nonzero but 0x8 & 0x17 is zero, so only the
        // profile views are redrawn.
        if ((dirtyFlags & 0x18L) != 0) {
            String userCity;
            String userHeight;
            int userAgeValue;
            String userInterests;
            Integer userVerified;
            if (userVo != null) {
                // read userVo.occupation_id
                userOccupationId = userVo.getOccupation_id();
                // read userVo.religion_id
                userReligionId = userVo.getReligion_id();
                // read userVo.city
                userCity = userVo.getCity();
                // read userVo.wantskids_id
                userWantskidsId = userVo.getWantskids_id();
                // read userVo.alias
                userAlias = userVo.getAlias();
                // read userVo.interests_ids
                userInterestsIds = userVo.getInterests_ids();
                // read userVo.height
                userHeight = userVo.getHeight();
                // read userVo.vip
                userIsVip = userVo.isVip();
                // read userVo.languages_ids
                userLanguagesIds = userVo.getLanguages_ids();
                // read userVo.bodytype_id
                userBodytypeId = userVo.getBodytype_id();
                // read userVo.haskids_id
                userHaskidsId = userVo.getHaskids_id();
                // read userVo.education_id
                userEducationId = userVo.getEducation_id();
                // read userVo.income_id
                userIncomeId = userVo.getIncome_id();
                // read userVo.relationship_id
                userRelationshipId = userVo.getRelationship_id();
                // read userVo.drinking_id
                userDrinkingId = userVo.getDrinking_id();
                // read userVo.age
                userAgeValue = userVo.getAge();
                // read userVo.exercise_id
                userExerciseId = userVo.getExercise_id();
                // read userVo.interests
                userInterests = userVo.getInterests();
                // read userVo.verified
                userVerified = userVo.getVerified();
            } else {
                // A null UserVo turns every row off, yet its age of 0 still becomes the text "0"
                // at the valueOf step below.
                userIsVip = false;
                userAgeValue = 0;
                userOccupationId = null;
                userReligionId = null;
                userCity = null;
                userWantskidsId = null;
                userAlias = null;
                userInterestsIds = null;
                userHeight = null;
                userLanguagesIds = null;
                userBodytypeId = null;
                userHaskidsId = null;
                userEducationId = null;
                userIncomeId = null;
                userRelationshipId = null;
                userDrinkingId = null;
                userExerciseId = null;
                userInterests = null;
                userVerified = null;
            }
            userVoNotNull = userVo != null;
            // A row counts as present whenever its value is non-null, so an empty string or any id
            // number still shows its row.
            userHaveOccupation = userOccupationId != null;
            userHaveReligion = userReligionId != null;
            userHaveCity = userCity != null;
            userHaveWantskids = userWantskidsId != null;
            userHaveHeight = userHeight != null;
            userHaveLanguages = userLanguagesIds != null;
            userHaveBodytype = userBodytypeId != null;
            userHaveHaskids = userHaskidsId != null;
            userHaveEducation = userEducationId != null;
            userHaveIncome = userIncomeId != null;
            userHaveRelationship = userRelationshipId != null;
            userHaveDrinking = userDrinkingId != null;
            // read String.valueOf(userVo.age)
            userAge = String.valueOf(userAgeValue);
            userHaveExercise = userExerciseId != null;
            userHaveInterests = userInterests != null;
            // safeUnbox turns a null Integer into 0, so the verified icon shows only for a value
            // of exactly 2; null, 0 or any other number hides it.
            userIsVerified = ViewDataBinding.safeUnbox(userVerified) == 2;
        } else {
            // These defaults only satisfy definite assignment: the profile views are written under
            // the same 0x18 mask, so these values are never applied.
            userIsVerified = false;
            userHaveCity = false;
            userHaveHeight = false;
            userIsVip = false;
            userHaveInterests = false;
            userVoNotNull = false;
            userHaveOccupation = false;
            userHaveReligion = false;
            userHaveWantskids = false;
            userHaveLanguages = false;
            userHaveBodytype = false;
            userHaveHaskids = false;
            userHaveEducation = false;
            userHaveIncome = false;
            userHaveRelationship = false;
            userHaveDrinking = false;
            userHaveExercise = false;
            userAlias = null;
            userOccupationId = null;
            userInterestsIds = null;
            userReligionId = null;
            userWantskidsId = null;
            userLanguagesIds = null;
            userBodytypeId = null;
            userHaskidsId = null;
            userEducationId = null;
            userIncomeId = null;
            userRelationshipId = null;
            userDrinkingId = null;
            userAge = null;
            userExerciseId = null;
        }
        MediatorLiveData<Resource<SearchPreferenceBean>> viewModelSearchPreferenceResult;
        int passButtonVisibility;
        boolean viewModelSearchPreferenceDataNotNull;
        int likeButtonVisibility;
        // 0x17 covers the preference, checkedState, view model and full-refresh bits, so a
        // UserVo-only change skips this whole block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchPreferenceResult
                    viewModelSearchPreferenceResult = viewModel.getSearchPreferenceResult();
                } else {
                    viewModelSearchPreferenceResult = null;
                }
                // Registering on slot 0 sends later value changes to onChangeSearchPreference; a
                // new LiveData replaces the old registration and null removes it.
                updateLiveDataRegistration(0, viewModelSearchPreferenceResult);
                Resource<SearchPreferenceBean> viewModelSearchPreferenceResultValue;
                if (viewModelSearchPreferenceResult != null) {
                    // read viewModel.searchPreferenceResult.value
                    viewModelSearchPreferenceResultValue = viewModelSearchPreferenceResult.getValue();
                } else {
                    viewModelSearchPreferenceResultValue = null;
                }
                // read viewModel.searchPreferenceResult.value.data != null
                if ((viewModelSearchPreferenceResultValue != null ? viewModelSearchPreferenceResultValue.getData() : null) != null) {
                    viewModelSearchPreferenceDataNotNull = true;
                } else {
                    viewModelSearchPreferenceDataNotNull = false;
                }
            } else {
                viewModelSearchPreferenceDataNotNull = false;
                viewModelSearchPreferenceResult = null;
            }
            // 0x16 holds the checkedState, view model and full-refresh bits.
            long checkedStateFlags = dirtyFlags & 0x16L;
            if (checkedStateFlags != 0) {
                ObservableBoolean viewModelCheckedState;
                if (viewModel != null) {
                    // read viewModel.checkedState
                    viewModelCheckedState = viewModel.getCheckedState();
                } else {
                    viewModelCheckedState = null;
                }
                // Registering on slot 1 means toggling the ObservableBoolean sets bit 0x2 and
                // schedules a rebind.
                updateRegistration(1, viewModelCheckedState);
                boolean viewModelCheckedStateCheckedState;
                if (viewModelCheckedState != null) {
                    // read viewModel.checkedState.get()
                    viewModelCheckedStateCheckedState = viewModelCheckedState.get();
                } else {
                    // A missing view model or flag reads as unchecked, which shows the like button
                    // and hides the pass button.
                    viewModelCheckedStateCheckedState = false;
                }
                if (checkedStateFlags != 0) {
                    if (viewModelCheckedStateCheckedState) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // the pass button shows while checked, the like button otherwise
                passButtonVisibility = viewModelCheckedStateCheckedState ? android.view.View.VISIBLE : android.view.View.GONE;
                likeButtonVisibility = viewModelCheckedStateCheckedState ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                // Placeholders; the setVisibility calls check the same 0x16 mask, so these are not
                // applied.
                likeButtonVisibility = 0;
                passButtonVisibility = 0;
            }
        } else {
            likeButtonVisibility = 0;
            viewModelSearchPreferenceResult = null;
            viewModelSearchPreferenceDataNotNull = false;
            passButtonVisibility = 0;
        }
        // Runs only on full invalidation, so insets and click listeners are applied once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            WindowInsetsApplier.applyInsets(this.rootLayout, false, false, false, false, true, false, false, false,
                    false, false, false, false, false, false, false, false, false);
            this.likeButton.setOnClickListener(likeClickListener);
            this.passButton.setOnClickListener(passClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each row's visibility comes from the null check on its value, and its text from a
            // BindingAdapters call with its own number argument.
            TextViewBindingAdapter.setText(this.aliasText, userAlias);
            BindingAdapters.bindVisibility(this.relationshipLayout, userHaveRelationship);
            BindingAdapters.bindConfigId(this.relationshipText, userRelationshipId, 4);
            BindingAdapters.bindVisibility(this.bodytypeLayout, userHaveBodytype);
            BindingAdapters.bindConfigId(this.bodytypeText, userBodytypeId, 3);
            BindingAdapters.bindVisibility(this.heightLayout, userHaveHeight);
            // bindHeight and bindLocation receive the whole UserVo rather than a single field.
            BindingAdapters.bindHeight(this.heightText, userVo);
            BindingAdapters.bindVisibility(this.educationLayout, userHaveEducation);
            BindingAdapters.bindConfigId(this.educationText, userEducationId, 8);
            BindingAdapters.bindVisibility(this.languagesLayout, userHaveLanguages);
            // summaryText shows only the age converted to a string.
            TextViewBindingAdapter.setText(this.summaryText, userAge);
            BindingAdapters.bindConfigIds(this.languagesText, userLanguagesIds, 6);
            BindingAdapters.bindVisibility(this.drinkingLayout, userHaveDrinking);
            BindingAdapters.bindConfigId(this.drinkingText, userDrinkingId, 11);
            BindingAdapters.bindVisibility(this.exerciseLayout, userHaveExercise);
            BindingAdapters.bindConfigId(this.exerciseText, userExerciseId, 12);
            BindingAdapters.bindVisibility(this.haskidsLayout, userHaveHaskids);
            BindingAdapters.bindConfigId(this.haskidsText, userHaskidsId, 13);
            BindingAdapters.bindVisibility(this.wantskidsLayout, userHaveWantskids);
            BindingAdapters.bindConfigId(this.wantskidsText, userWantskidsId, 14);
            BindingAdapters.bindVisibility(this.incomeLayout, userHaveIncome);
            BindingAdapters.bindVisibility(this.vipIcon, userIsVip);
            BindingAdapters.bindConfigId(this.incomeText, userIncomeId, 27);
            BindingAdapters.bindVisibility(this.religionLayout, userHaveReligion);
            BindingAdapters.bindConfigId(this.religionText, userReligionId, 7);
            // The interests row's visibility follows getInterests, while its text is built from
            // getInterests_ids.
            BindingAdapters.bindVisibility(this.interestsLayout, userHaveInterests);
            BindingAdapters.bindConfigIds(this.interestsText, userInterestsIds, 1);
            // Like and pass follow whether a UserVo exists. The checkedState block below runs
            // later in the same pass, so when both masks hit, its setVisibility calls are the last
            // to touch these two buttons.
            BindingAdapters.bindVisibility(this.likeButton, userVoNotNull);
            BindingAdapters.bindVisibility(this.passButton, userVoNotNull);
            BindingAdapters.bindVisibility(this.verifiedIcon, userIsVerified);
            BindingAdapters.bindVisibility(this.cityLayout, userHaveCity);
            BindingAdapters.bindLocation(this.cityText, userVo);
            BindingAdapters.bindVisibility(this.occupationLayout, userHaveOccupation);
            BindingAdapters.bindConfigId(this.occupationText, userOccupationId, 26);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The adapter receives the LiveData itself, not its value; visibility uses the data
            // check computed above.
            BindingAdapters.bindPreferenceName(this.preferenceText, viewModelSearchPreferenceResult);
            BindingAdapters.bindVisibility(this.preferenceLayout, viewModelSearchPreferenceDataNotNull);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.likeButton.setVisibility(likeButtonVisibility);
            this.passButton.setVisibility(passButtonVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 4 match the numbers passed to notifyPropertyChanged in the two setters; any
        // other id changes nothing and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setUserVo((UserVo) variable);
        } else if (4 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserVo(@Nullable com.quatavex.hookupapp.fling.data.dto.UserVo UserVo) {
        // Only the reference is stored and nothing is registered for it, so edits inside the same
        // UserVo object are not redrawn until it is set again or the binding is invalidated.
        this.mUserVo = UserVo;
        synchronized (this) {
            // Bit 0x8 limits the next pass to the profile block.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel ViewModel) {
        // Slot 2 registration sends property changes on this view model to onChangeViewModel and
        // replaces any listener on a previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 reruns the preference and checkedState blocks, which moves their registrations
            // to the new view model's objects.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // The cases match the source ids given to the listeners: 1 from likeClickListener and 2
        // from passClickListener.
        switch (sourceId) {
            case 1: {
                UserVo userVo = this.mUserVo;
                UserInfoViewModel viewModel = this.mViewModel;
                // A click with no view model or no UserVo does nothing.
                if (viewModel != null && userVo != null) {
                    // The like click forwards action number 3 with the user's uid.
                    viewModel.selectAction(3, userVo.getUid());
                }
                break;
            }
            case 2: {
                UserVo userVo = this.mUserVo;
                UserInfoViewModel viewModel = this.mViewModel;
                if (viewModel != null && userVo != null) {
                    // The pass click forwards action number 0 with the same uid.
                    viewModel.selectAction(0, userVo.getUid());
                }
                break;
            }
        }
    }
}
