/*
 * Turns the root view of an inflated layout into its data binding object. A layout resource id is
 * first translated through layoutIds into a local number from 1 to 37. The switch in getDataBinder
 * then checks that the root view's tag equals the expected "layout/<name>_0" string and constructs
 * the matching binding class. getLayoutId takes the reverse path, from such a tag string back to
 * the resource id, through the lazily built InnerLayoutIdLookup map. Resource ids missing from
 * layoutIds give null, and collectDependencies names two further mappers from the libraries in
 * use.
 */
package com.quatavex.hookupapp.fling;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ChatActivityBindingImpl;
import app.databinding.ConnectionFragmentBindingImpl;
import app.databinding.ConnectionSubFragmentBindingImpl;
import app.databinding.EditUserInfoActivityBindingImpl;
import app.databinding.FeedBackActivityBindingImpl;
import app.databinding.HobbyEditActivityBindingImpl;
import app.databinding.LoginActivityBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MatchFragmentBindingImpl;
import app.databinding.MessageFragmentBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.MultiSelectOptionActivityBindingImpl;
import app.databinding.NearbyFragmentBindingImpl;
import app.databinding.PreferenceActivityBindingImpl;
import app.databinding.QuestionnaireActivityBindingImpl;
import app.databinding.QuestionnaireBirthdayFragmentBindingImpl;
import app.databinding.QuestionnaireHeightFragmentBindingImpl;
import app.databinding.QuestionnaireInterestBindingImpl;
import app.databinding.MultiOptionBindingImpl;
import app.databinding.QuestionnaireNameFragmentBindingImpl;
import app.databinding.QuestionnaireSingleOptionFragmentBindingImpl;
import app.databinding.QuestionnaireSummaryFragmentBindingImpl;
import app.databinding.RegisterActivityBindingImpl;
import app.databinding.RegisterBirthdayFragmentBindingImpl;
import app.databinding.RegisterGenderFragmentBindingImpl;
import app.databinding.RegisterImageFragmentBindingImpl;
import app.databinding.RegisterLocationFragmentBindingImpl;
import app.databinding.RegisterSeekFragmentBindingImpl;
import app.databinding.ReportActivityBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.SingleOptionActivityBindingImpl;
import app.databinding.SubscribeActivityBindingImpl;
import app.databinding.UserDetailActivityBindingImpl;
import app.databinding.UserInfoFragmentBindingImpl;
import app.databinding.SearchSubFragmentBindingImpl;
import databinding.UserTypeActivityBindingImpl;
import app.databinding.VerificationActivityBindingImpl;

/**
 * Covers 37 layouts, and each one appears in three places: once in layoutIds, once as a switch
 * case and once in InnerLayoutIdLookup. All three must change together when a layout is added or
 * renamed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number. SparseIntArray.get returns 0 for a missing
     * key, which is why the numbers start at 1 and getDataBinder treats 0 as a layout it does not
     * handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(37);

    static {
        // The numbers follow the alphabetical order of the layout names and must equal the case
        // labels in getDataBinder; for example, chat_activity is 1 and verification_activity is
        // 37.
        layoutIds.put(R.layout.chat_activity, 1);
        layoutIds.put(R.layout.connection_frag, 2);
        layoutIds.put(R.layout.connection_sub_fragment, 3);
        layoutIds.put(R.layout.edit_user_info_activity, 4);
        layoutIds.put(R.layout.feed_back_activity, 5);
        layoutIds.put(R.layout.hobby_edit_activity, 6);
        layoutIds.put(R.layout.login_activity, 7);
        layoutIds.put(R.layout.main_activity, 8);
        layoutIds.put(R.layout.match_fragment, 9);
        layoutIds.put(R.layout.message_fragment, 10);
        layoutIds.put(R.layout.mine_fragment, 11);
        layoutIds.put(R.layout.multi_select_option_activity, 12);
        layoutIds.put(R.layout.nearby_fragment, 13);
        layoutIds.put(R.layout.preference_activity, 14);
        layoutIds.put(R.layout.questionnaire_activity, 15);
        layoutIds.put(R.layout.questionnaire_birthday_fragment, 16);
        layoutIds.put(R.layout.questionnaire_height_fragment, 17);
        layoutIds.put(R.layout.questionnaire_interest_fragment, 18);
        layoutIds.put(R.layout.questionnaire_multi_option_fragment, 19);
        layoutIds.put(R.layout.questionnaire_name_fragment, 20);
        layoutIds.put(R.layout.questionnaire_single_option_fragment, 21);
        layoutIds.put(R.layout.questionnaire_summary_fragment, 22);
        layoutIds.put(R.layout.register_activity, 23);
        layoutIds.put(R.layout.register_birthday_fragment, 24);
        layoutIds.put(R.layout.register_gender_fragment, 25);
        layoutIds.put(R.layout.register_image_fragment, 26);
        layoutIds.put(R.layout.register_location_fragment, 27);
        layoutIds.put(R.layout.register_seek_fragment, 28);
        layoutIds.put(R.layout.report_activity, 29);
        layoutIds.put(R.layout.search_sub_fragment, 30);
        layoutIds.put(R.layout.setting_activity, 31);
        layoutIds.put(R.layout.single_option_activity, 32);
        layoutIds.put(R.layout.subscribe_activity, 33);
        layoutIds.put(R.layout.user_detail_activity, 34);
        // user_detail_activity and user_info_fragment get separate numbers, 34 and 35, and
        // therefore separate switch cases.
        layoutIds.put(R.layout.user_info_fragment, 35);
        layoutIds.put(R.layout.user_type_activity, 36);
        layoutIds.put(R.layout.verification_activity, 37);
    }

    /**
     * Each call returns a new list with fresh instances of two other mappers, the androidx base
     * adapters mapper and the insetter library mapper.
     */
    @Override
                public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.login_activity maps to 7, the root view's tag must then be
     * "layout/login_activity_0", and a LoginActivityBindingImpl is built from bindingComponent and
     * the view. A resource id missing from layoutIds maps to 0, and the method returns null
     * without reading the tag.
     */
    @Override
                public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout must have a tagged root view; a missing tag throws
            // RuntimeException, which differs from the null return for unhandled layouts.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern. The tag is compared with equals against the literal
            // "layout/<name>_0", and a match constructs the binding. Any other tag, including one
            // that is not a String, throws IllegalArgumentException quoting the received tag.
            switch(localizedLayoutId) {
                case 1: {
                    if("layout/chat_activity_0".equals(tag)) {
                        return new ChatActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_activity is invalid. Received: " + tag);
                }
                // The layout is named connection_frag while its binding class is
                // ConnectionFragmentBindingImpl; the tag and the error message use the layout
                // name.
                case 2: {
                    if("layout/connection_frag_0".equals(tag)) {
                        return new ConnectionFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for connection_frag is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/connection_sub_fragment_0".equals(tag)) {
                        return new ConnectionSubFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for connection_sub_fragment is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/edit_user_info_activity_0".equals(tag)) {
                        return new EditUserInfoActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_user_info_activity is invalid. Received: " + tag);
                }
                // The tag must be spelled exactly "layout/feed_back_activity_0"; any other
                // spelling reaches the throw below.
                case 5: {
                    if("layout/feed_back_activity_0".equals(tag)) {
                        return new FeedBackActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feed_back_activity is invalid. Received: " + tag);
                }
                // hobby_edit_activity is bound by HobbyEditActivityBindingImpl.
                case 6: {
                    if("layout/hobby_edit_activity_0".equals(tag)) {
                        return new HobbyEditActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for hobby_edit_activity is invalid. Received: " + tag);
                }
                case 7: {
                    if("layout/login_activity_0".equals(tag)) {
                        return new LoginActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                }
                // Example of a mismatch: a root view tagged "layout/main_activity_1" fails the
                // equals test, and the exception message ends with "Received:
                // layout/main_activity_1".
                case 8: {
                    if("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                // match_fragment, message_fragment, mine_fragment and nearby_fragment take 9, 10,
                // 11 and 13, because 12 goes to multi_select_option_activity, which sorts between
                // them.
                case 9: {
                    if("layout/match_fragment_0".equals(tag)) {
                        return new MatchFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for match_fragment is invalid. Received: " + tag);
                }
                // message_fragment is bound by MessageFragmentBindingImpl.
                case 10: {
                    if("layout/message_fragment_0".equals(tag)) {
                        return new MessageFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
                }
                // mine_fragment is bound by MineFragmentBindingImpl.
                case 11: {
                    if("layout/mine_fragment_0".equals(tag)) {
                        return new MineFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
                }
                // Only the suffix _0 is accepted here, as for every layout in this switch.
                case 12: {
                    if("layout/multi_select_option_activity_0".equals(tag)) {
                        return new MultiSelectOptionActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for multi_select_option_activity is invalid. Received: " + tag);
                }
                case 13: {
                    if("layout/nearby_fragment_0".equals(tag)) {
                        return new NearbyFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nearby_fragment is invalid. Received: " + tag);
                }
                case 14: {
                    if("layout/preference_activity_0".equals(tag)) {
                        return new PreferenceActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for preference_activity is invalid. Received: " + tag);
                }
                // questionnaire_activity is 15, and the questionnaire fragments follow it as 16 to
                // 22, each with its own tag and binding class.
                case 15: {
                    if("layout/questionnaire_activity_0".equals(tag)) {
                        return new QuestionnaireActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_activity is invalid. Received: " + tag);
                }
                case 16: {
                    if("layout/questionnaire_birthday_fragment_0".equals(tag)) {
                        return new QuestionnaireBirthdayFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_birthday_fragment is invalid. Received: " + tag);
                }
                // questionnaire_height_fragment is bound by QuestionnaireHeightFragmentBindingImpl.
                case 17: {
                    if("layout/questionnaire_height_fragment_0".equals(tag)) {
                        return new QuestionnaireHeightFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_height_fragment is invalid. Received: " + tag);
                }
                // questionnaire_interest_fragment is bound by QuestionnaireInterestBindingImpl.
                case 18: {
                    if("layout/questionnaire_interest_fragment_0".equals(tag)) {
                        return new QuestionnaireInterestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_interest_fragment is invalid. Received: " + tag);
                }
                // questionnaire_multi_option_fragment is bound by MultiOptionBindingImpl.
                case 19: {
                    if("layout/questionnaire_multi_option_fragment_0".equals(tag)) {
                        return new MultiOptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_multi_option_fragment is invalid. Received: " + tag);
                }
                // R.layout.questionnaire_name_fragment is stored as 20 in layoutIds, so that
                // resource id reaches this case.
                case 20: {
                    if("layout/questionnaire_name_fragment_0".equals(tag)) {
                        return new QuestionnaireNameFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_name_fragment is invalid. Received: " + tag);
                }
                case 21: {
                    if("layout/questionnaire_single_option_fragment_0".equals(tag)) {
                        return new QuestionnaireSingleOptionFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_single_option_fragment is invalid. Received: " + tag);
                }
                // questionnaire_summary_fragment is bound by QuestionnaireSummaryFragmentBindingImpl.
                case 22: {
                    if("layout/questionnaire_summary_fragment_0".equals(tag)) {
                        return new QuestionnaireSummaryFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for questionnaire_summary_fragment is invalid. Received: " + tag);
                }
                // register_activity is bound by RegisterActivityBindingImpl.
                case 23: {
                    if("layout/register_activity_0".equals(tag)) {
                        return new RegisterActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
                }
                // register_birthday_fragment (24) and questionnaire_birthday_fragment (16) are
                // separate layouts with different tags and binding classes.
                case 24: {
                    if("layout/register_birthday_fragment_0".equals(tag)) {
                        return new RegisterBirthdayFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for register_birthday_fragment is invalid. Received: " + tag);
                }
                // register_gender_fragment is bound by RegisterGenderFragmentBindingImpl.
                case 25: {
                    if("layout/register_gender_fragment_0".equals(tag)) {
                        return new RegisterGenderFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for register_gender_fragment is invalid. Received: " + tag);
                }
                case 26: {
                    if("layout/register_image_fragment_0".equals(tag)) {
                        return new RegisterImageFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for register_image_fragment is invalid. Received: " + tag);
                }
                // register_location_fragment is bound by RegisterLocationFragmentBindingImpl.
                case 27: {
                    if("layout/register_location_fragment_0".equals(tag)) {
                        return new RegisterLocationFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for register_location_fragment is invalid. Received: " + tag);
                }
                // register_seek_fragment is the last of the register layouts, which run from 23 to
                // 28.
                case 28: {
                    if("layout/register_seek_fragment_0".equals(tag)) {
                        return new RegisterSeekFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for register_seek_fragment is invalid. Received: " + tag);
                }
                // report_activity is bound by ReportActivityBindingImpl.
                case 29: {
                    if("layout/report_activity_0".equals(tag)) {
                        return new ReportActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
                }
                // search_sub_fragment's binding is SearchSubFragmentBindingImpl.
                case 30: {
                    if("layout/search_sub_fragment_0".equals(tag)) {
                        return new SearchSubFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_sub_fragment is invalid. Received: " + tag);
                }
                // setting_activity is bound by SettingBindingImpl.
                case 31: {
                    if("layout/setting_activity_0".equals(tag)) {
                        return new SettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
                }
                // single_option_activity (32) and questionnaire_single_option_fragment (21) are
                // distinct layouts with distinct tags.
                case 32: {
                    if("layout/single_option_activity_0".equals(tag)) {
                        return new SingleOptionActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for single_option_activity is invalid. Received: " + tag);
                }
                case 33: {
                    if("layout/subscribe_activity_0".equals(tag)) {
                        return new SubscribeActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for subscribe_activity is invalid. Received: " + tag);
                }
                case 34: {
                    if("layout/user_detail_activity_0".equals(tag)) {
                        return new UserDetailActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for user_detail_activity is invalid. Received: " + tag);
                }
                // user_info_fragment is bound by UserInfoFragmentBindingImpl. user_detail_activity
                // above uses UserDetailActivityBindingImpl instead.
                case 35: {
                    if("layout/user_info_fragment_0".equals(tag)) {
                        return new UserInfoFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
                }
                case 36: {
                    if("layout/user_type_activity_0".equals(tag)) {
                        return new UserTypeActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for user_type_activity is invalid. Received: " + tag);
                }
                // 37 is the highest number stored in layoutIds, and it equals the capacity given
                // to both lookup tables.
                case 37: {
                    if("layout/verification_activity_0".equals(tag)) {
                        return new VerificationActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for verification_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layoutIds lookup gave 0, since every stored number from 1 to 37
        // either returns a binding or throws inside its case.
        return null;
    }

    /**
     * This variant takes several root views. Null or empty views give null, and for a handled
     * layout an untagged first view throws RuntimeException. Every other call returns null, since
     * no case here builds a binding from several root views.
     */
    @Override
                public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked; the tags of later views are never read.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Finds the layout id from the tag of a layout's root view ("layout/<name>_0").
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0, the same value layoutIds yields
        // for a missing key.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/chat_activity_0" gives R.layout.chat_activity, which layoutIds in turn
        // maps to case 1.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * No BR names are kept: the bindings notify their properties by number only.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Every localId, known or not, gives null.
        return null;
    }

    /**
     * Holder class: the JVM initializes it, and so fills sKeys, only when getLayoutId first reads
     * InnerLayoutIdLookup.sKeys. A mapper that never resolves a tag never builds the map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds the inverse of the tag checks in getDataBinder: 37 tag strings, each mapped to its
         * layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(37);

        static {
            // Each key must be the exact literal compared in the matching switch case, or
            // getLayoutId and getDataBinder would disagree about the same layout.
            sKeys.put("layout/chat_activity_0", R.layout.chat_activity);
            sKeys.put("layout/connection_frag_0", R.layout.connection_frag);
            sKeys.put("layout/connection_sub_fragment_0", R.layout.connection_sub_fragment);
            sKeys.put("layout/edit_user_info_activity_0", R.layout.edit_user_info_activity);
            sKeys.put("layout/feed_back_activity_0", R.layout.feed_back_activity);
            sKeys.put("layout/hobby_edit_activity_0", R.layout.hobby_edit_activity);
            sKeys.put("layout/login_activity_0", R.layout.login_activity);
            sKeys.put("layout/main_activity_0", R.layout.main_activity);
            sKeys.put("layout/match_fragment_0", R.layout.match_fragment);
            sKeys.put("layout/message_fragment_0", R.layout.message_fragment);
            sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
            sKeys.put("layout/multi_select_option_activity_0", R.layout.multi_select_option_activity);
            sKeys.put("layout/nearby_fragment_0", R.layout.nearby_fragment);
            sKeys.put("layout/preference_activity_0", R.layout.preference_activity);
            sKeys.put("layout/questionnaire_activity_0", R.layout.questionnaire_activity);
            sKeys.put("layout/questionnaire_birthday_fragment_0", R.layout.questionnaire_birthday_fragment);
            sKeys.put("layout/questionnaire_height_fragment_0", R.layout.questionnaire_height_fragment);
            sKeys.put("layout/questionnaire_interest_fragment_0", R.layout.questionnaire_interest_fragment);
            sKeys.put("layout/questionnaire_multi_option_fragment_0", R.layout.questionnaire_multi_option_fragment);
            sKeys.put("layout/questionnaire_name_fragment_0", R.layout.questionnaire_name_fragment);
            sKeys.put("layout/questionnaire_single_option_fragment_0", R.layout.questionnaire_single_option_fragment);
            sKeys.put("layout/questionnaire_summary_fragment_0", R.layout.questionnaire_summary_fragment);
            sKeys.put("layout/register_activity_0", R.layout.register_activity);
            sKeys.put("layout/register_birthday_fragment_0", R.layout.register_birthday_fragment);
            sKeys.put("layout/register_gender_fragment_0", R.layout.register_gender_fragment);
            sKeys.put("layout/register_image_fragment_0", R.layout.register_image_fragment);
            sKeys.put("layout/register_location_fragment_0", R.layout.register_location_fragment);
            sKeys.put("layout/register_seek_fragment_0", R.layout.register_seek_fragment);
            sKeys.put("layout/report_activity_0", R.layout.report_activity);
            sKeys.put("layout/search_sub_fragment_0", R.layout.search_sub_fragment);
            sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
            sKeys.put("layout/single_option_activity_0", R.layout.single_option_activity);
            sKeys.put("layout/subscribe_activity_0", R.layout.subscribe_activity);
            sKeys.put("layout/user_detail_activity_0", R.layout.user_detail_activity);
            sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
            sKeys.put("layout/user_type_activity_0", R.layout.user_type_activity);
            sKeys.put("layout/verification_activity_0", R.layout.verification_activity);
        }
    }
}
