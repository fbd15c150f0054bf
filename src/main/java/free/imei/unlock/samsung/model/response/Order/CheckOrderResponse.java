package free.imei.unlock.samsung.model.response.Order;

import free.imei.unlock.samsung.model.response.BaseResponse;

import java.util.List;

public class CheckOrderResponse extends BaseResponse
{
    public List<Order> orders;
}
