package free.imei.unlock.samsung.model.response;

public class FaqResponse extends BaseResponse
{
    public String faq;
}
