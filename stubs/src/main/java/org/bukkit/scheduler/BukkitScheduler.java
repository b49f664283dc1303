// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.scheduler;

import java.util.Comparator;
import java.util.PriorityQueue;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the server's ticks. The stand-in's ticks pass only when tick(n) is called; the
 * tasks that fall due then run in the order they were due and scheduled.
 */
public class BukkitScheduler {

	private record Task(long due, int id, Runnable runnable) {
	}

	private final PriorityQueue<Task> tasks = new PriorityQueue<Task>(Comparator.comparingLong(Task::due).thenComparingInt(Task::id));
	private long currentTick = 0;
	private int nextId = 1;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(currentTick + delay, nextId, task));
		return nextId++;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			while (!tasks.isEmpty() && tasks.peek().due() <= currentTick) {
				tasks.poll().runnable().run();
			}
		}
	}
}
