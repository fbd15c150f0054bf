package free.imei.unlock.samsung.model.response;

import free.imei.unlock.samsung.model.response.country.Country;
import free.imei.unlock.samsung.model.response.manufacturer.Manufacturer;
import free.imei.unlock.samsung.model.response.network.Network;
import free.imei.unlock.samsung.model.response.product.Model;
import free.imei.unlock.samsung.model.response.product.Product;
import free.imei.unlock.samsung.model.response.product.Setting;

import java.io.Serializable;
import java.util.List;

public class DataResponse implements Serializable
{
    public Setting settings;
    public List<Product> products;
    public List<Model> models;
    public List<Manufacturer> manufacturers;
    public List<Network> networks;
    public List<Country> countries;
}
