/* Stand-in for the vendor union SDK, which can't be had here: the player's role as the game reports it. */
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
	public final String roleId, roleName, roleLevel, serverId, serverName;

	public VivoRoleInfo(String roleId, String roleName, String roleLevel, String serverId,
			String serverName) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.serverName = serverName;
	}
}
