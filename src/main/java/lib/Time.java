package lib;

/**
 * Counts a period down. The update that takes it to 0 fires; the time then reads 0 until the
 * next update, which begins a new period.
 */
public class Time {
	private int period;
	private int currTime;

	public Time(int period) {
		this.period = period;
		currTime = period;
	}

	public boolean update(int elapsedTime) {
		if (currTime == 0) {
			currTime = period;
		}
		currTime -= elapsedTime;
		if (currTime <= 0) {
			currTime = 0;
			return true;
		}
		return false;
	}

	public void restart() {
		currTime = period;
	}

	public int getCurrTime() {
		return currTime;
	}
}
