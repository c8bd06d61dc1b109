/*
 * Static German chat texts shared by the commands, each starting with the prefix; the usage text
 * ends in a slash so the command can follow it.
 */
package me.TeldeTec.Stats.Data;

public class Data {
	
	public static String prefix = "§8[§c§lStats] §8» ";
	public static String noperms = prefix + "Du hast keine Rechte für diesen Befehl.";
	public static String noplayer = prefix + "Du muss ein Spieler sein.";
	public static String offline = prefix + "Dieser Spieler ist nicht Online.";
	public static String usage = prefix + "Benutze §7» §6/";

}
