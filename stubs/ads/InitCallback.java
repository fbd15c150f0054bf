// Stand-in for the ad library's InitCallback: told when the ad SDK has initialised.
package ads;

public interface InitCallback {
    void onInitialized();
}
