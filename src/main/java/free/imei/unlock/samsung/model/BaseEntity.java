package free.imei.unlock.samsung.model;

import java.io.Serializable;

public class BaseEntity implements Serializable
{
    public int id;
    public String created_at;
    public String updated_at;
}
