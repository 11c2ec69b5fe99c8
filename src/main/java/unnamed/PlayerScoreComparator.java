package unnamed;

import java.util.Comparator;

import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.utils.ScoreListAdapter;

/**
 * Orders players by score, highest first, so equal scores sit next to each other.
 */
public class PlayerScoreComparator implements Comparator<Player> {

	final ScoreListAdapter adapter;

	public PlayerScoreComparator(ScoreListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Player first, Player second) {
		return second.getPlayerScore() - first.getPlayerScore();
	}
}
