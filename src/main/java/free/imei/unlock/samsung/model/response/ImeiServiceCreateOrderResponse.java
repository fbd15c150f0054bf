package free.imei.unlock.samsung.model.response;

import free.imei.unlock.samsung.model.response.Order.Order;

public class ImeiServiceCreateOrderResponse extends BaseResponse
{
    public Order order;
}
