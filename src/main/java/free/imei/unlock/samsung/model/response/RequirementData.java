package free.imei.unlock.samsung.model.response;

public class RequirementData extends BaseResponse
{
    public boolean isStatus() {
        return status;
    }
}
