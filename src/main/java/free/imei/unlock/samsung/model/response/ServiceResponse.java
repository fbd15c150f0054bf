package free.imei.unlock.samsung.model.response;

public class ServiceResponse extends BaseResponse
{
}
