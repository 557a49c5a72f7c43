/*
 * Receives route data either as nested lists of string maps or as a single DirectionMO object.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.path.DirectionMO;

import java.util.HashMap;
import java.util.List;

public interface IDirectionsEntities {
	public void setRouteEnties(List<List<HashMap<String, String>>> routes);
	public void setRouteDirection(DirectionMO direction);
}
