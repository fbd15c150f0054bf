package free.imei.unlock.samsung.model;

import java.io.Serializable;

public class Payer implements Serializable
{
}
