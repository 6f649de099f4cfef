// Stand-in for AndEngine's SmartList.
package org.andengine.e.a.e;

import java.util.ArrayList;

public class d<T> extends ArrayList<T> {
}
