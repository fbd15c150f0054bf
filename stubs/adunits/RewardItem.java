// Stand-in for the ad library's RewardItem: the amount a reward ad grants.
package adunits;

public class RewardItem {
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public RewardItem getRewardItem() {
        return this;
    }

    public int getAmount() {
        return amount;
    }
}
