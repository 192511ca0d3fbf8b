// Stand-in for the LT union SDK (sign-in and billing service, not served by any registry): a role report.
package com.bh.sdk;

public class RoleInfo {
	String sendtype, playerid, rolename, rolelevel, viplevel, serverid, laborunion, servername, roleCreateTime, roleLevelMTime;

	public void setSendtype(String v) { sendtype = v; }

	public void setPlayerid(String v) { playerid = v; }

	public void setRolename(String v) { rolename = v; }

	public void setRolelevel(String v) { rolelevel = v; }

	public void setViplevel(String v) { viplevel = v; }

	public void setServerid(String v) { serverid = v; }

	public void setLaborunion(String v) { laborunion = v; }

	public void setServername(String v) { servername = v; }

	public void setRoleCreateTime(String v) { roleCreateTime = v; }

	public void setRoleLevelMTime(String v) { roleLevelMTime = v; }

	@Override
	public String toString() {
		return sendtype + " role " + playerid + " " + rolename + " lv" + rolelevel + " vip" + viplevel + " server " + serverid
				+ " " + servername + " union " + laborunion + " created " + roleCreateTime + " levelled " + roleLevelMTime;
	}
}
