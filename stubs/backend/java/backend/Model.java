// Stand-in for the app's backend used for runs and tests: wire DTOs (JSON keys = the app's Kotlin property names).
package backend;

import java.util.ArrayList;
import java.util.List;

/** Wire shapes. Gson leaves null fields out, except in users (Store.UserNulls), whose unset fields go out as JSON null. */
final class Model {
    private Model() {}

    /** ImageData: every key is non-null on the app side. */
    static final class Img {
        String desc = "";
        int id, sort, uid;
        String url = "";
        int pid;
    }

    /** UserVo (same key order as the app's adapter). Transient fields are server-side only. */
    static final class User {
        String alias = "";
        Long birthday;
        Integer bodytype_id;
        String city, create_time;
        Integer drinking_id, education_id, enable, ethnicity_id, exercise_id, gender, haskids_id;
        String height;
        List<Img> imageArray = new ArrayList<>();
        String interests_ids, languages_ids;
        Integer last_time;
        Double latitude, longitude;
        Integer mark, passed, political_id;
        String position_desc;
        Integer relationship_id, religion_id, smoking_id;
        String summary;
        int uid;
        Long vip_expire_time;
        Integer wantskids_id, verified, occupation_id, income_id;
        String faceImageUrl;
        Long update_time;
        transient String email, password;
        transient Prefs prefs = new Prefs();
    }

    /** SearchPreferenceBean. */
    static final class Prefs {
        Integer age_floor = 18, age_upper = 60, distance = 500000;
        String height_floor = "", height_upper = "";
        Double latitude = 0.0, longitude = 0.0;
        String seek_gender = "", show_city = "";
        String bodytype_ids = "", ethnicity_ids = "", drinking_ids = "", exercise_ids = "", smoking_ids = "", religion_ids = "";
    }

    /** RechargeItemBean. */
    static final class Plan {
        String author_desc, desc;
        Double discount;
        Integer month;
        String name;
        Integer pid;
        Double price, price_m;
        String product_id;
    }

    static final class ListBean {
        int total, page, pageSize;
        List<User> list;
        ListBean(int total, int page, int pageSize, List<User> list) {
            this.total = total; this.page = page; this.pageSize = pageSize; this.list = list;
        }
    }

    record Token(int uid, long expire, String token, String refreshToken) {}
    record SelectResult(int matched, int action) {}
    record SelectType(Integer type) {}
    record Upload(String image) {}
    /** An action (or a visit) of one user on another; `seq` orders them. */
    record Act(int from, int to, int type, long seq) {}

    static final class Order {
        int oid, uid, pid, status;
        double price;
        String tid, tr;
    }

    /** An error answer: the envelope gets this code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }
}
