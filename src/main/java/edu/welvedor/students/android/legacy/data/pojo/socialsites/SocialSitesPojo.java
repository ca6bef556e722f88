/*
 * Wraps a list of SocialSitesList entries that starts empty rather than null. The setter swaps in
 * whatever list it receives, null included.
 */
package edu.welvedor.students.android.legacy.data.pojo.socialsites;

import java.util.ArrayList;
import java.util.List;

public class SocialSitesPojo {
	private List<SocialSitesList> socialSitesList = new ArrayList<SocialSitesList>();

	public List<SocialSitesList> getSocialSitesList() {
		return socialSitesList;
	}

	public void setSocialSitesList(List<SocialSitesList> socialSitesList) {
		this.socialSitesList = socialSitesList;
	}
}
