/*
 * Checks the stats plug-in end to end: each test starts a Server stub that loads the compiled
 * plug-in from the classes folder and feeds it console lines, then inspects what players were sent
 * and what was saved. Output is captured by pointing System.out at a buffer before the server
 * starts, so the enable message is part of it. All tests share one Stats.yml that is only cleared
 * once, so each test uses player names of its own. Saved figures are always reread from disk
 * rather than taken from the plug-in.
 */
package me.TeldeTec.Stats;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

import me.TeldeTec.Stats.Data.Data;
import me.TeldeTec.Stats.Generel.Ranking;
import me.TeldeTec.Stats.Generel.Stats;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs in target/, where the server keeps plugins/GermanStats/Stats.yml; each test has its own players. */
class StatsTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeAll
	static void clearFigures() {
		// Cleared once before all tests, so counts start at zero; stored figures then pile up
		// across tests.
		new File("plugins/GermanStats/Stats.yml").delete();
	}

	@BeforeEach
	void start() throws Exception {
		// JUnit makes a new instance per test, so out is empty here and holds only this test's
		// output; autoflush makes each println reach it at once.
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(new File("classes"));
	}

	private String run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		// Returns everything printed since start, including the enable line and earlier commands.
		return out.toString(UTF_8);
	}

	private static int stored(String path) {
		// Loads the file afresh on each call, so a figure passes only once it has been saved.
		return YamlConfiguration.loadConfiguration(Stats.file).getInt(path);
	}

	@Test
	void enablesOnLoad() throws Exception {
		assertTrue(run().startsWith("[Stats] Plugin Aktiviert\n"));
	}

	@Test
	void joinRecordsName() throws Exception {
		run("join Ann");
		assertEquals("Ann", YamlConfiguration.loadConfiguration(Stats.file).getString("Ann.Name"));
	}

	@Test
	void deathByPlayerCountsVictimAndKiller() throws Exception {
		// The first name is the victim and the second the killer, which the stub records on the
		// victim.
		String o = run("join Ben", "join Cid", "death Ben Cid");
		assertEquals(1, stored("Ben.Deaths"));
		assertEquals(1, stored("Cid.Kills"));
		assertTrue(o.contains("[Ben] §8» §cCid §8hat dich getötet.\n[Ben] §8» §cKills: §80 §8| §8Deaths: §c1 §8| §cKD/r: §80.0\n"));
		assertTrue(o.contains("[Cid] §8» §8Du hast §cBen §8getötet.\n[Cid] §8» §cKills: §81 §8| §cDeaths: §80 §8| §cKD/r: §81.0\n"));
		// The stub prints the death message to the console unless the plug-in nulls or replaces
		// it, so "slain" must not appear.
		assertFalse(o.contains("slain"));
	}

	@Test
	void deathAloneCountsVictim() throws Exception {
		String o = run("join Dan", "death Dan");
		assertEquals(1, stored("Dan.Deaths"));
		assertTrue(o.contains("[Dan] §8» §cDu bist gestorben.\n[Dan] §8» §cKills: §80 §8| §cDeaths: §81 §8| §cKD/r: §80.0\n"));
		assertFalse(o.contains("died"));
	}

	@Test
	void statsShowsOwnFigures() throws Exception {
		// Eve kills Fay three times and dies twice alone, so KD/r is 3 / 2 = 1.5.
		String o = run("join Eve", "join Fay", "death Fay Eve", "death Fay Eve", "death Fay Eve", "death Eve", "death Eve", "Eve /stats");
		assertTrue(o.contains("[Eve] §bName§7: §6Eve\n[Eve] §bKills§7: §63\n[Eve] §bDeaths§7: §62\n[Eve] §bKD/r§7: §61.5\n"));
	}

	@Test
	void statsShowsOnlineTarget() throws Exception {
		String o = run("join Gil", "join Hal", "death Hal", "Gil /stats Hal");
		assertTrue(o.contains("[Gil] §bName§7: §6Hal\n[Gil] §bKills§7: §60\n[Gil] §bDeaths§7: §61\n"));
	}

	@Test
	void statsRejectsOfflineTargetAndTwoNames() throws Exception {
		String o = run("join Ida", "Ida /stats Nobody", "Ida /stats Ida Nobody");
		// endsWith requires both replies as the last two lines, in this order.
		assertTrue(o.endsWith("[Ida] " + Data.offline + "\n[Ida] " + Data.usage + "stats <Spieler>\n"));
	}

	@Test
	void statsFromConsoleNeedsPlayer() throws Exception {
		// A line without a player name is sent by the console.
		assertTrue(run("/stats").endsWith("[console] " + Data.noplayer + "\n"));
	}

	@Test
	void rankingListsTopTenByKillsAndOwnPlace() throws Exception {
		// Kills 1001 to 1011 go straight into the file without joins, so Rank9 (1009) comes third
		// behind Rank11 and Rank10, and Rank1 (1001) falls outside the top ten.
		for (int i = 1; i <= 11; i++) {
			Stats s = new Stats("Rank" + i);
			s.setName("Rank" + i);
			s.addKills(1000 + i);
		}
		String o = run("join Rank9", "Rank9 /ranking");
		assertTrue(o.contains("[Rank9] §6#1 §7| §6Rank11 §7| §61011\n[Rank9] §6#2 §7| §6Rank10 §7| §61010\n"));
		assertTrue(o.contains("[Rank9] §6#10 §7| §6Rank2 §7| §61002\n"));
		assertFalse(o.contains("#11"));
		assertTrue(o.contains("[Rank9] §bDein Platz im Ranking §6#3\n"));
		assertEquals("§70", Ranking.getTopPlaceKills("Nobody"));
	}

	@Test
	void figuresSurviveRestart(@TempDir File dir) throws Exception {
		// Each run is a separate JVM in dir, so the second run can only see Jan's death through
		// the Stats.yml the first run left there.
		startServer(dir, "join Jan\ndeath Jan\n");
		assertTrue(startServer(dir, "join Jan\nJan /stats\n").contains("[Jan] §bDeaths§7: §61\n"));
	}

	/** Starts the stand-in server in its own JVM in dir and feeds it console lines. */
	private static String startServer(File dir, String lines) throws Exception {
		// The same java and class path as the tests; the plug-in folder is made absolute because
		// the child's working directory is dir.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.Server", new File("classes").getAbsolutePath()).directory(dir).start();
		// Closing stdin ends the child's read loop, so it exits and readAllBytes returns.
		try (OutputStream in = p.getOutputStream()) {
			in.write(lines.getBytes(UTF_8));
		}
		return new String(p.getInputStream().readAllBytes(), UTF_8);
	}

	@Test
	void recordCallsReadAndWriteTheFile() {
		Stats s = new Stats("Kim");
		s.setName("Kim");
		s.addKills(5);
		s.addDeaths(3);
		// 5 - 1 = 4 kills and 3 - 1 = 2 deaths, giving KD 4 / 2 = 2.0.
		s.removeKills(null, 1);
		s.removeDeaths(null, 1);
		assertEquals(4, stored("Kim.Kills"));
		assertEquals(2, stored("Kim.Deaths"));
		assertEquals("Kim", s.getName());
		assertEquals(4, s.getKills());
		assertEquals(2, s.getDeaths());
		assertEquals(2.0, s.getKD());
		// With 4 kills, 3 passes and 4 fails, so the check must mean strictly more than the
		// amount; deaths follow the same rule.
		assertTrue(s.hasKills(null, 3));
		assertFalse(s.hasKills(null, 4));
		assertTrue(s.hasDeaths(null, 1));
		assertFalse(s.hasDeaths(null, 2));
	}

	@Test
	void kdIsKillsWithoutDeathsElseRatioShortenedToFourCharacters() {
		Stats none = new Stats("Lou");
		none.addKills(7);
		Stats third = new Stats("Max");
		third.addKills(1);
		third.addDeaths(3);
		// With no deaths, KD is the kill count itself.
		assertEquals(7.0, none.getKD());
		// 1 / 3 is 0.333…, cut to its first four characters, "0.33".
		assertEquals(0.33, third.getKD());
	}
}
