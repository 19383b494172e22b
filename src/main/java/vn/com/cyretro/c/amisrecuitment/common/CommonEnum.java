/*
 * Groups the app's small enumerations. Each maps its constants to an int code (one uses a string
 * code), and several also map to an Android string resource id. Static lookup methods turn a raw
 * code back into a constant and return a default constant on unknown input instead of throwing.
 * DayOfWeek and TypePopup also write a shared static resource-id field during lookup, which
 * callers read afterwards. MonthOfYearEnum and WeekDayEnum convert between human numbering and
 * java.util.Calendar numbering, and DateDisplaySettingEnum returns patterns taken from
 * AmisConstant.DateFormat.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import android.content.Context;

import java.util.Calendar;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;

public class CommonEnum {

    /**
     * Email compose modes. value is the numeric code, and subject is a string resource id chosen
     * in the constructor from that code.
     */
    public enum SendEmailMode {
        NewEmail(0),
        Reply(1),
        Forward(2);

        public int value;

        public int getValue() {
            return value;
        }

        /**
         * Get chuỗi subject tương ứng với loại được chọn
         */
        public int getSubject() {
            return subject;
        }

        /**
         * This initializer runs before the constructor body, and the constructor's switch has no
         * case 0. So NewEmail keeps subject 0, which is Android's null resource id, and
         * getSubject() returns 0 for it.
         */
        public int subject = 0;

        SendEmailMode(int value) {
            this.value = value;
            switch (value) {
                case 2:
                    subject = R.string.forward_email;
                    break;
                case 1:
                    subject = R.string.reply_email;
                    break;
            }
        }


        /**
         * Reverse lookup by code: any code other than 1 or 2, negatives included, gives NewEmail.
         * For example, 5 returns NewEmail.
         */
        public static SendEmailMode getSendEmailMode(int value) {
            switch (value) {
                case 2:
                    return Forward;
                case 1:
                    return Reply;
                default:
                    return NewEmail;
            }
        }
    }

    /**
     * Zero-based weekdays, Sunday 0 through Saturday 6, each one less than the matching
     * Calendar.DAY_OF_WEEK value.
     */
    public enum DayOfWeek {

        SUNDAY(0),
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6);

        public int value;
        /**
         * One static field shared by all constants. Each getDayOfWeek call overwrites it with that
         * day's title id, so it reflects only the latest lookup and must be read right after the
         * call.
         */
        public static int resTitleID;

        DayOfWeek(int value) {
            this.value = value;
        }

        /**
         * Input outside 0..6, for example 7 or -1, falls through the switch to SUNDAY with the
         * Sunday title, exactly like 0.
         */
        public static DayOfWeek getDayOfWeek(int day) {
            switch (day) {
                case 0:
                    resTitleID = R.string.weekday_sunday;
                    return DayOfWeek.SUNDAY;
                case 1:
                    resTitleID = R.string.weekday_monday;
                    return DayOfWeek.MONDAY;
                case 2:
                    resTitleID = R.string.weekday_tuesday;
                    return DayOfWeek.TUESDAY;
                case 3:
                    resTitleID = R.string.weekday_wednesday;
                    return DayOfWeek.WEDNESDAY;
                case 4:
                    resTitleID = R.string.weekday_thursday;
                    return DayOfWeek.THURSDAY;
                case 5:
                    resTitleID = R.string.weekday_friday;
                    return DayOfWeek.FRIDAY;
                case 6:
                    resTitleID = R.string.weekday_saturday;
                    return DayOfWeek.SATURDAY;
            }
            resTitleID = R.string.weekday_sunday;
            return DayOfWeek.SUNDAY;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * enum các loại popup
     */
    public enum TypePopup {
        Booking(0);
        public static int resTitle;
        public int value;

        TypePopup(int value) {
            this.value = value;
        }

        /**
         * Booking is the only constant, so every input returns Booking and sets the shared static
         * resTitle to R.string.app_name. The case 0 branch and the fallback do the same thing.
         */
        public static TypePopup getIconType(int iconType) {
            switch (iconType) {
                case 0:
                    resTitle = R.string.app_name;
                    return Booking;
            }
            resTitle = R.string.app_name;
            return Booking;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are 1 for left and 2 for right. The enum has no reverse lookup, so compare through
     * getValue().
     */
    public enum ToolbarActionEnum {
        CLICK_BUTTON_LEFT(1),
        CLICK_BUTTON_RIGHT(2);

        private int value;

        ToolbarActionEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImageEnum {
        ImageAttach(0),
        Avatar(1);

        public int value;

        ImageEnum(int value) {
            this.value = value;
        }


        /**
         * Every code other than 1, unknown ones included, maps to ImageAttach.
         */
        public static ImageEnum getImage(int value) {
            switch (value) {
                case 0:
                    return ImageAttach;
                case 1:
                    return Avatar;
                default:
                    return ImageAttach;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public enum EditModeEntity {
        NONE(0),
        ADD(1),
        EDIT(2),
        DELETED(3);

        public int value;

        EditModeEntity(int value) {
            this.value = value;
        }


        /**
         * Unknown codes such as 4 or -1 map to NONE.
         */
        public static EditModeEntity getEditModeEntity(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return ADD;
                case 2:
                    return EDIT;
                case 3:
                    return DELETED;
                default:
                    return NONE;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The codes skip 2: Edit is 1 and Clone is 3.
     */
    public enum EditMode {
        Add(0),
        Edit(1),
        Clone(3),
        Delete(4),
        HistotyAccount(5);

        public int value;

        EditMode(int value) {
            this.value = value;
        }


        /**
         * getEditMode(2), like any other unlisted code, returns Add. A round trip through
         * getValue() therefore preserves only the five listed codes.
         */
        public static EditMode getEditMode(int value) {
            switch (value) {
                case 0:
                    return Add;
                case 1:
                    return Edit;
                case 3:
                    return Clone;
                case 4:
                    return Delete;
                case 5:
                    return HistotyAccount;
                default:
                    return Add;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Enum trang thái đăng ký thành công
     */
    public enum MembershipCreateStatus {
        /**
         * Failed is -1 and the other codes count up from Success at 0. The enum has no lookup from
         * int, so match against getValue().
         */
        Failed(-1),
        Success(0),
        InvalidUserName(1),
        InvalidPassword(2),
        InvalidQuestion(3),
        InvalidAnswer(4),
        InvalidEmail(5),
        DuplicateUserName(6),
        DuplicateEmail(7),
        UserRejected(8),
        InvalidProviderUserKey(9),
        DuplicateProviderUserKey(10),
        ProviderError(11);

        public int value;

        public int getValue() {
            return value;
        }

        MembershipCreateStatus(int value) {
            this.value = value;
        }
    }

    /**
     * enum trạng thái login success
     */
    public enum LoginStatus {
        /**
         * Success has code 1 but ordinal 0, so code and ordinal differ here. Compare with
         * getValue(), never with ordinal().
         */
        Success(1),
        Failed(0),
        Register(2);

        public int value;

        public int getValue() {
            return value;
        }

        LoginStatus(int value) {
            this.value = value;
        }
    }

    public enum CustomFont {
        Regular(0),
        Medium(1),
        Bold(2);

        public int value;

        public int getValue() {
            return value;
        }

        CustomFont(int value) {
            this.value = value;
        }
    }

    public enum AuthenStatus {
        /**
         * Success 1 and Register 2 are the only positive codes; each failure kind has its own
         * negative code, from -1 to -9.
         */
        Success(1),
        Register(2),
        UserPassIncorrect(-1),
        UrlIncorrect(-2),
        LessConnection(-3),
        TimeOut(-4),
        Error(-5),
        NotExist(-6),
        Failed(-7),
        SocialFailed(-8),
        NormalFailed(-9);

        public int value;


        public int getValue() {
            return value;
        }

        AuthenStatus(int value) {
            this.value = value;
        }
    }

    /**
     * enum kiểu thêm 1 mục nào đó, quy định thêm, sửa, xóa
     */
    public enum ActionType {
        Add(0),
        Edit(1),
        Delete(2),
        Change(3);

        public int value;

        public int getValue() {
            return value;
        }

        ActionType(int value) {
            this.value = value;
        }
    }


    /**
     * enum kiểu export
     */
    public enum ExportType {
        /**
         * Codes start at 1, so 0 matches no export type.
         */
        Excel(1),
        Pdf(2);

        public int value;

        public int getValue() {
            return value;
        }

        ExportType(int value) {
            this.value = value;
        }
    }

    /**
     * enum trạng thái export
     */
    public enum ExportResult {
        /**
         * The codes 0 to 2 happen to equal the ordinals; the enum has no reverse lookup.
         */
        Success(0),
        False(1),
        Empty(2);

        public int value;

        public int getValue() {
            return value;
        }

        ExportResult(int value) {
            this.value = value;
        }
    }

    /**
     * enum trạng thái sort
     */
    public enum SortAccount {
        /**
         * Codes 0 to 2 for sort, done and cancel; the enum has no reverse lookup from int.
         */
        Sort(0),
        Done(1),
        Cancel(2);
        public int value;

        public int getValue() {
            return value;
        }

        SortAccount(int value) {
            this.value = value;
        }
    }

    /**
     * Enum liệt kê các hình ảnh sử dụng cắt theo mẫu
     */
    public enum CropImageEnum {
        CROP_AVATAR(1),
        CROP_COVER(2);
        /**
         * The field is private, so read the code through getValue().
         */
        private int value;

        public int getValue() {
            return value;
        }

        CropImageEnum(int value) {
            this.value = value;
        }
    }


    /**
     * Codes 1 to 7 with Sunday first, equal to Calendar.SUNDAY through Calendar.SATURDAY. A
     * Calendar.DAY_OF_WEEK result can therefore go straight into getWeekDay.
     */
    public enum WeekDayEnum {
        sunDay(1),
        monDay(2),
        tuesDay(3),
        wednesDay(4),
        thursDay(5),
        friDay(6),
        saturDay(7);

        public int value;

        WeekDayEnum(int value) {
            this.value = value;
        }

        /**
         * Unknown codes default to monDay, not sunDay; for example, 0 returns monDay.
         */
        public static WeekDayEnum getWeekDay(int value) {
            switch (value) {
                case 1:
                    return sunDay;
                case 2:
                    return monDay;
                case 3:
                    return tuesDay;
                case 4:
                    return wednesDay;
                case 5:
                    return thursDay;
                case 6:
                    return friDay;
                case 7:
                    return saturDay;
                default:
                    return monDay;
            }
        }

        public int getValue() {
            return value;
        }

        /**
         * Takes a Calendar weekday constant and returns a string resource id. Calendar.MONDAY has
         * no case of its own, so it reaches the default along with any out-of-range value, and
         * both give the Monday title.
         */
        public static int getStrWeekDay(int day) {
            switch (day) {
                case Calendar.SUNDAY:
                    return R.string.weekday_sunday;
                case Calendar.SATURDAY:
                    return R.string.weekday_saturday;
                case Calendar.FRIDAY:
                    return R.string.weekday_friday;
                case Calendar.THURSDAY:
                    return R.string.weekday_thursday;
                case Calendar.WEDNESDAY:
                    return R.string.weekday_wednesday;
                case Calendar.TUESDAY:
                    return R.string.weekday_tuesday;
                default:
                    return R.string.weekday_monday;

            }
        }
    }

    /**
     * Values 1 to 12 count months from 1, while Calendar.MONTH counts from 0.
     * getMonthOfYearEnumFromSystem and getMonthOfYearSystem convert between the two.
     */
    public enum MonthOfYearEnum {
        january(1),
        february(2),
        march(3),
        april(4),
        may(5),
        june(6),
        july(7),
        august(8),
        september(9),
        octorber(10),
        november(11),
        december(12);

        public int value;

        MonthOfYearEnum(int value) {
            this.value = value;
        }

        /**
         * One-based lookup: anything outside 1..12 returns january.
         */
        public static MonthOfYearEnum getMonthOfYearEnum(int viewMonth) {
            switch (viewMonth) {
                case 1:
                    return january;
                case 2:
                    return february;
                case 3:
                    return march;
                case 4:
                    return april;
                case 5:
                    return may;
                case 6:
                    return june;
                case 7:
                    return july;
                case 8:
                    return august;
                case 9:
                    return september;
                case 10:
                    return octorber;
                case 11:
                    return november;
                case 12:
                    return december;
                default:
                    return january;
            }
        }

        /**
         * Zero-based lookup matching Calendar.MONTH: 0 gives january, 11 gives december, and
         * anything out of range gives january.
         */
        public static MonthOfYearEnum getMonthOfYearEnumFromSystem(int viewMonth) {
            switch (viewMonth) {
                case 0:
                    return january;
                case 1:
                    return february;
                case 2:
                    return march;
                case 3:
                    return april;
                case 4:
                    return may;
                case 5:
                    return june;
                case 6:
                    return july;
                case 7:
                    return august;
                case 8:
                    return september;
                case 9:
                    return octorber;
                case 10:
                    return november;
                case 11:
                    return december;
                default:
                    return january;
            }
        }


        /**
         * Resolves the month name through the given Context from a separate string resource per
         * month, unlike getTitle, which reads one array.
         */
        public String getStringTitle(Context context) {
            switch (this) {
                case january:
                    return context.getResources().getString(R.string.january);
                case february:
                    return context.getResources().getString(R.string.february);
                case march:
                    return context.getResources().getString(R.string.march);
                case april:
                    return context.getResources().getString(R.string.april);
                case may:
                    return context.getResources().getString(R.string.may);
                case june:
                    return context.getResources().getString(R.string.june);
                case july:
                    return context.getResources().getString(R.string.july);
                case august:
                    return context.getResources().getString(R.string.august);
                case september:
                    return context.getResources().getString(R.string.september);
                case octorber:
                    return context.getResources().getString(R.string.october);
                case november:
                    return context.getResources().getString(R.string.november);
                case december:
                    return context.getResources().getString(R.string.december);
                default:
                    return context.getResources().getString(R.string.january);
            }
        }

        public String getTitle() {
            // Loads the month_of_year array from the application instance on every call. Indexes 0
            // to 11 require the array to have at least 12 entries, or
            // ArrayIndexOutOfBoundsException is thrown.
            String[] monthsOfYear = AmisApplication.getInstance().getResources().getStringArray(R.array.month_of_year);
            switch (this) {
                case january:
                    return monthsOfYear[0];
                case february:
                    return monthsOfYear[1];
                case march:
                    return monthsOfYear[2];
                case april:
                    return monthsOfYear[3];
                case may:
                    return monthsOfYear[4];
                case june:
                    return monthsOfYear[5];
                case july:
                    return monthsOfYear[6];
                case august:
                    return monthsOfYear[7];
                case september:
                    return monthsOfYear[8];
                case octorber:
                    return monthsOfYear[9];
                case november:
                    return monthsOfYear[10];
                case december:
                    return monthsOfYear[11];
                default:
                    return monthsOfYear[0];
            }
        }

        /**
         * Converts a 1-based month to Calendar's 0-based month via getMonthOfYearEnum: 3 becomes
         * march, which returns 2. Invalid input such as 13 becomes january and returns 0.
         */
        public static int getMonthOfYearSystem(int viewMonth) {
            MonthOfYearEnum monthOfYearEnum = getMonthOfYearEnum(viewMonth);
            switch (monthOfYearEnum) {
                case february:
                    return 1;
                case march:
                    return 2;
                case april:
                    return 3;
                case may:
                    return 4;
                case june:
                    return 5;
                case july:
                    return 6;
                case august:
                    return 7;
                case september:
                    return 8;
                case octorber:
                    return 9;
                case november:
                    return 10;
                case december:
                    return 11;
                default:
                    return 0;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Enum các kiểu kiểu dữ liệu định dang ngày
     */
    public enum DateDisplaySettingEnum {
        DDMMYYYY("DDMMYYYY"),
        MMDDYYYY("MMDDYYYY"),
        YYYYMMDD("YYYYMMDD");


        /**
         * Holds only a code name; the actual SimpleDateFormat pattern comes from getFormat().
         */
        public String value;

        DateDisplaySettingEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        // format mà phải set cho simpleDateFormatter
        public String getFormat() {
            switch (this) {
                case DDMMYYYY:
                    return "dd/MM/yyyy";
                case MMDDYYYY:
                    return "MM/dd/yyyy";
                case YYYYMMDD:
                    return "yyyy/MM/dd";
                default:
                    return "dd/MM/yyyy";
            }
        }

        /**
         * Returns this setting's AmisConstant.DateFormat pattern. For each of the three constants
         * this is the same string getFormat() returns; for example, YYYYMMDD gives "yyyy/MM/dd".
         */
        public String getValueSample() {
            Calendar calendarSample = Calendar.getInstance();
            calendarSample.set(2018, 9, 30);
            switch (this) {
                case DDMMYYYY:
                    return AmisConstant.DateFormat.DAY_MONTH_YEAR;
                case MMDDYYYY:
                    return AmisConstant.DateFormat.MONTH_DAY_YEAR;
                case YYYYMMDD:
                    return AmisConstant.DateFormat.YEAR_MONTH_DAY_V2;
                default:
                    return AmisConstant.DateFormat.DAY_MONTH_YEAR;
            }
        }

        /**
         * Maps a pattern string back to its setting and returns that setting's pattern. Unmatched
         * patterns fall back to DDMMYYYY, so "dd-MM-yyyy" yields "dd/MM/yyyy". A null argument
         * throws NullPointerException from the String switch.
         */
        public static String getValueSample(String strFormat) {
            DateDisplaySettingEnum dateDisplaySettingEnum = DDMMYYYY;
            switch (strFormat) {
                case "dd/MM/yyyy":
                    dateDisplaySettingEnum = DDMMYYYY;
                    break;
                case "MM/dd/yyyy":
                    dateDisplaySettingEnum = MMDDYYYY;
                    break;
                case "yyyy/MM/dd":
                    dateDisplaySettingEnum = YYYYMMDD;
                    break;
            }
            return dateDisplaySettingEnum.getValueSample();
        }
    }

    public enum TimePost {
        MinutesAgo(0),
        HoursAgo(1),
        DaysAgo(2),
        WeeksAgo(3),
        MonthsAgo(4);

        private int value;
        private int text;

        /**
         * The constructor picks the string resource for each code from 0 to 4 and stores it in the
         * private text field, which getText() exposes.
         */
        TimePost(int value) {
            this.value = value;
            switch (value) {
                case 0:
                    text = R.string.common_label_time_minute_ago;
                    break;
                case 1:
                    text = R.string.comment_label_time_hour_ago;
                    break;
                case 2:
                    text = R.string.comment_label_time_day_ago;
                    break;
                case 3:
                    text = R.string.comment_label_time_week_ago;
                    break;
                case 4:
                    text = R.string.comment_label_time_month_ago;
                    break;
            }
        }

        public int getText() {
            return text;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TypeComment {
        ADD(1),
        UPDATE(2);

        private int value;

        /**
         * Codes are 1 for ADD and 2 for UPDATE; the field is private and read through getValue().
         */
        TypeComment(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
