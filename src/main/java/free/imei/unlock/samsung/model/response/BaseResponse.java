package free.imei.unlock.samsung.model.response;

import java.io.Serializable;

public class BaseResponse implements Serializable
{
    public boolean status;
    public String message;

    public boolean isSuccessful() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
