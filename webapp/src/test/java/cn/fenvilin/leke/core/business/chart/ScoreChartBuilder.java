package cn.fenvilin.leke.core.business.chart;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;

/**
 * For the tests (business-test.xml): a chart of the scores given as a JSON array, with their average.
 */
public class ScoreChartBuilder implements ChartBuilder {

	public static class ScoreChart extends ChartRes {

		private static final long serialVersionUID = 1L;

		private double[] scores;

		private double average;

		public double[] getScores() {
			return scores;
		}

		public double getAverage() {
			return average;
		}
	}

	@Override
	public ChartRes build(String data) {
		ScoreChart chart = new ScoreChart();
		chart.scores = JsonUtils.fromJSON(data, double[].class);
		for (double score : chart.scores) {
			chart.average += score / chart.scores.length;
		}
		return chart;
	}
}
