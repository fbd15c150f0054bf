package free.imei.unlock.samsung.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalStatusMainResponse {


    @SerializedName("data")
    @Expose

    private FinalStatusData data;
    @SerializedName("error")
    @Expose

    private Boolean error;
    @SerializedName("message")
    @Expose

    private String message;

    public FinalStatusData getData() {
        return data;
    }

    public void setData(FinalStatusData data) {
        this.data = data;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
