/*
 * Base for named periodic value generators. computeValue evaluates curve at f into w and returns
 * w[2] plus w[0] times the sine of the phase, with w[1] as the rate in cycles per second. The
 * phase advances by the nanoseconds elapsed since startTime times that rate, wraps into one cycle,
 * and is written per view and name into listStore.viewValues. A NaN phase is first seeded from
 * listStore, and from 0 if that is NaN too. Subclasses supply sampleValue.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class OscillatorBase  {
	public float[] w;
	public String name;
	public float phase;
	public CurveFit curve;
	public boolean exists;
	public long startTime;

	public OscillatorBase() {
		int[] dimensions = new int[2];
		dimensions[1] = 3;
		dimensions[0] = 10;
		float[][] pathArray = (float[][]) Array.newInstance(float.class, dimensions);
		this.w = new float[3];
		this.exists = false;
		this.phase = Float.NaN;
	}

	public abstract boolean sampleValue(float f, long j, ListStore listStore, View view);

	@Override
	public final String toString() {
		new DecimalFormat("##.##");
		return name;
	}

	public void reportError(int i) {
		String str = name;
		System.err.println("Error no points added to " + str);
	}

	public final float computeValue(float f, long j, ListStore listStore, View view) {
		this.curve.evaluate(f, this.w);
		float[] fArr = this.w;
		float rate = fArr[1];
		boolean z = rate == 0.0f;
		if (z) {
			this.exists = false;
			// A zero rate means no oscillation: the offset w[2] is returned as is, and phase and
			// startTime stay unchanged.
			return fArr[2];
		}
		boolean isNaN = Float.isNaN(this.phase);
		String str = this.name;
		if (isNaN && Float.isNaN(this.phase = listStore.getFloatValue(view, str))) {
			this.phase = 0.0f;
		}
		// E.g. 0.5 s elapsed (5e8 ns) at rate 2 from phase 0.25 gives 1.25 cycles, which wraps to
		// 0.25.
		double cycles = ((j - this.startTime) * 1.0E-9d * rate) + this.phase;
		float newPhase = (float) (cycles % 1.0d);
		this.phase = newPhase;
		HashMap hashMap = listStore.viewValues;
		if (!hashMap.containsKey(view)) {
			HashMap hashMap2 = new HashMap();
			hashMap2.put(str, new float[]{newPhase});
			hashMap.put(view, hashMap2);
		} else {
			HashMap hashMap3 = (HashMap) hashMap.get(view);
			if (hashMap3 == null) {
				hashMap3 = new HashMap();
			}
			if (hashMap3.containsKey(str)) {
				float[] fArr2 = (float[]) hashMap3.get(str);
				if (fArr2 == null) {
					fArr2 = new float[0];
				}
				if (fArr2.length <= 0) {
					fArr2 = Arrays.copyOf(fArr2, fArr2.length + 1);
				}
				fArr2[0] = newPhase;
				hashMap3.put(str, fArr2);
			} else {
				hashMap3.put(str, new float[]{newPhase});
				hashMap.put(view, hashMap3);
			}
		}
		// The next call measures its elapsed time from this timestamp.
		this.startTime = j;
		float[] fArr3 = this.w;
		float f5 = fArr3[2];
		float sin = (((float) Math.sin(newPhase * 6.2831855f)) * fArr3[0]) + f5;
		this.exists = (fArr3[0] == 0.0f && z) ? false : true;
		return sin;
	}
}
