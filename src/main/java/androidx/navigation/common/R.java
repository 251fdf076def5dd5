package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int action = 2130903042;

    public static int argType = 2130903101;

    public static int destination = 2130903432;

    public static int enterAnim = 2130903486;

    public static int exitAnim = 2130903497;

    public static int launchSingleTop = 2130903683;

    public static int mimeType = 2130903870;

    public static int nullable = 2130903939;

    public static int popEnterAnim = 2130903983;

    public static int popExitAnim = 2130903984;

    public static int popUpTo = 2130903985;

    public static int popUpToInclusive = 2130903986;

    public static int popUpToSaveState = 2130903987;

    public static int restoreState = 2130904021;

    public static int route = 2130904027;

    public static int startDestination = 2130904100;

    public static int uri = 2130904322;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] NavAction;

    public static int NavAction_android_id = 0;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int[] NavArgument;

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name = 0;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int[] NavDeepLink;

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify = 0;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int[] NavGraphNavigator;

    public static int NavGraphNavigator_startDestination = 0;

    public static int[] Navigator;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label = 0;

    public static int Navigator_route = 2;

    static {
      NavAction = new int[] { 16842960, 2130903432, 2130903486, 2130903497, 2130903683, 2130903983, 2130903984, 2130903985, 2130903986, 2130903987, 2130904021 };

      NavArgument = new int[] { 16842755, 16843245, 2130903101, 2130903939 };

      NavDeepLink = new int[] { 16844014, 2130903042, 2130903870, 2130904322 };

      NavGraphNavigator = new int[] { 2130904100 };

      Navigator = new int[] { 16842753, 16842960, 2130904027 };
    }
  }
}
