package free.imei.unlock.samsung.model.response.Order;

import free.imei.unlock.samsung.model.BaseEntity;
import free.imei.unlock.samsung.model.ImeiService;
import free.imei.unlock.samsung.model.response.country.Country;
import free.imei.unlock.samsung.model.response.manufacturer.Manufacturer;
import free.imei.unlock.samsung.model.response.network.Network;

public class Order extends BaseEntity
{
    public String email;
    public String imei;
    public String prd;
    public String mep;
    public String cost;
    public String delivery_time;
    public String order_status;
    public String unlock_code;
    public String failure_reason;
    public String service_type;
    public int is_paid;
    public int is_imei_service;
    public String payment_id;
    public String payment_gateway;
    public String payment_data;
    public String purchase_token;
    public String product_name;
    public Manufacturer manufacturer;
    public Country country;
    public Network network;
    public ImeiService imei_service;
}
