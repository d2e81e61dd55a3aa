package m0;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Stands in for the libGDX Android configuration that the files name m0.a_2. */
public class a_2 extends AndroidApplicationConfiguration {
}
