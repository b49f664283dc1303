// Stand-in for the server's API (Bukkit): see README.md.
package org.bukkit.block;

/**
 * A copy of a sign's four lines; update() writes them back to the sign post.
 */
public class Sign extends BlockState {

	private final String[] lines;

	public Sign(Block block, String[] lines) {
		super(block);
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public String[] getLines() {
		return lines;
	}

	public boolean update() {
		getBlock().setLines(lines);
		return true;
	}
}
