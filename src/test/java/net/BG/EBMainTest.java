/*
 * Tests the BatGun plugin end to end. Each test passes run a space-separated list of Steve's
 * actions, and Bukkit.main loads the plugin named in plugin.yml and replays those actions. The
 * assertions then match the printed transcript. Every run starts with fresh listeners, tasks and
 * player, but the config file on disk and the bat numbering carry over between runs.
 */
package net.BG;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class EBMainTest{
	static String gun = "Steve's slot 0: STONE_SPADE, §6BatGun, [§7Right-click to launch bats], durability 9\n";
	
	// Starts the stand-in server with Steve's actions; returns what it printed.
	static String run(String actions) throws Exception{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is encoded and decoded as UTF-8, so the § formatting codes in item names and
		// messages compare intact.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		Bukkit.main(actions.split(" "));
		System.setOut(out);
		return b.toString("UTF-8");
	}
	@Test
	public void startSavesConfig() throws Exception{
		File f = new File("plugins/BatGun/config.yml");
		f.delete();
		// An empty string splits into one empty action, which only prints "> " and matches no
		// branch, so this run just enables the plugin.
		run("");
		assertTrue(f.exists());
	}
	@Test
	public void joinAndRespawnGiveGun() throws Exception{
		assertTrue(run("join").contains(gun));
		assertTrue(run("respawn").contains(gun));
	}
	@Test
	public void fire() throws Exception{
		// Splitting at the tick1 prompt separates everything up to tick 39 from what the scheduled
		// tasks print once the clock reaches 40.
		String[] o = run("join right tick39 tick1").split("> tick1");
		assertTrue(o[0].matches("(?s).*BLAZE_HIT.*(flies Vector\\(x=0.0, y=0.0, z=1.5\\)\nbat \\d leashed to Steve\nbat \\d named §8Bat\nbat \\d name shown: true.*){3}§b9 ball remaining!\n> tick39\n"));
		// The three bats burst one after another: a meow at the bat, flames one block higher, 200
		// spark lines, then removal.
		assertTrue(o[1].matches("\n(CAT_MEOW at 0.0 65.62 0.0\nMOBSPAWNER_FLAMES at 0.0 66.62 0.0\n(5 FIREWORKS_SPARK at .*\n){200}bat \\d removed\n){3}"));
		for(String l : o[1].split("\n")){
			String[] s = l.split(" ");
			if(s[0].equals("5")){
				// The fields are count, effect, at, x, y, z. y is taken relative to 65.62 (eye
				// height 64 + 1.62), so every spark must lie within radius 1 of the bat.
				double x = Double.parseDouble(s[3]), y = Double.parseDouble(s[4]) - 65.62, z = Double.parseDouble(s[5]);
				assertTrue(x*x + y*y + z*z <= 1);
			}
		}
	}
	@Test
	public void lastShotBreaksGunAndEmptyHandOrLeftClickLaunchNothing() throws Exception{
		String o = run("join left right right right right right right right right right right right");
		assertTrue(o.endsWith("slot 0: empty\nto Steve: " + EBMain.prefix + "§aGun broken!\n> right\n"));
		// 31 pieces mean 30 spawns, which is ten shots of three bats each; the left click and the
		// clicks after the break add none.
		assertEquals(31, o.split("spawned").length);
	}
	@Test
	public void guardsCancelClickAndDrop() throws Exception{
		assertEquals("> join\n" + gun + "> click0\nclick cancelled: true\n> click5\nclick cancelled: false\n> drop\ndrop cancelled: true\n> creative\n> click0\nSteve closes the inventory\nclick cancelled: true\n", run("join click0 click5 drop creative click0"));
	}
}
