package config;

public final class BuildFlags {
    public static final Boolean DEBUG = false;
}
