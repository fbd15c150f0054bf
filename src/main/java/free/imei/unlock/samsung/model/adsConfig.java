package free.imei.unlock.samsung.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class adsConfig {

    @SerializedName("htc_is_admob_22")
    @Expose
    private String htcIsAdmob22;
    @SerializedName("htc_is_admob_23")
    @Expose
    private String htcIsAdmob23;
    @SerializedName("iphone_is_admob_22")
    @Expose
    private String iphoneIsAdmob22;
    @SerializedName("iphone_is_admob_23")
    @Expose
    private String iphoneIsAdmob23;
    @SerializedName("lg_is_admob")
    @Expose
    private String lgIsAdmob;
    @SerializedName("lg_is_admob_23")
    @Expose
    private String lgIsAdmob23;
    @SerializedName("motorola_is_admob_22")
    @Expose
    private String motorolaIsAdmob22;
    @SerializedName("motorola_is_admob_23")
    @Expose
    private String motorolaIsAdmob23;
    @SerializedName("mrc_generic_new")
    @Expose
    private String mrcGenericNew;
    @SerializedName("mrc_generic_old")
    @Expose
    private String mrcGenericOld;
    @SerializedName("nokia_is_admob_22")
    @Expose
    private String nokiaIsAdmob22;
    @SerializedName("nokia_is_admob_23")
    @Expose
    private String nokiaIsAdmob23;
    @SerializedName("report_imei_check_is_admob")
    @Expose
    private String reportImeiCheckIsAdmob;
    @SerializedName("samsung_is_admob_22")
    @Expose
    private String samsungIsAdmob22;
    @SerializedName("samsung_is_admob_23")
    @Expose
    private String samsungIsAdmob23;
    @SerializedName("sony_is_admob_22")
    @Expose
    private String sonyIsAdmob22;
    @SerializedName("sony_is_admob_23")
    @Expose
    private String sonyIsAdmob23;
    @SerializedName("zte_is_admob_22")
    @Expose
    private String zteIsAdmob22;
    @SerializedName("zte_is_admob_23")
    @Expose
    private String zteIsAdmob23;

    public String getHtcIsAdmob22() {
        return htcIsAdmob22;
    }

    public String getHtcIsAdmob23() {
        return htcIsAdmob23;
    }

    public String getIphoneIsAdmob22() {
        return iphoneIsAdmob22;
    }

    public String getIphoneIsAdmob23() {
        return iphoneIsAdmob23;
    }

    public String getLgIsAdmob() {
        return lgIsAdmob;
    }

    public String getLgIsAdmob23() {
        return lgIsAdmob23;
    }

    public String getMotorolaIsAdmob22() {
        return motorolaIsAdmob22;
    }

    public String getMotorolaIsAdmob23() {
        return motorolaIsAdmob23;
    }

    public String getMrcGenericNew() {
        return mrcGenericNew;
    }

    public String getMrcGenericOld() {
        return mrcGenericOld;
    }

    public String getNokiaIsAdmob22() {
        return nokiaIsAdmob22;
    }

    public String getNokiaIsAdmob23() {
        return nokiaIsAdmob23;
    }

    public String getReportImeiCheckIsAdmob() {
        return reportImeiCheckIsAdmob;
    }

    public String getSamsungIsAdmob22() {
        return samsungIsAdmob22;
    }

    public String getSamsungIsAdmob23() {
        return samsungIsAdmob23;
    }

    public String getSonyIsAdmob22() {
        return sonyIsAdmob22;
    }

    public String getSonyIsAdmob23() {
        return sonyIsAdmob23;
    }

    public String getZteIsAdmob22() {
        return zteIsAdmob22;
    }

    public String getZteIsAdmob23() {
        return zteIsAdmob23;
    }
}
