/*
 * Feeds trend series into a LineChartView. Each method takes one series bean with parallel date
 * and data lists, keeps its latest 7 or 30 points, and passes them to setChartDataWithTitle with
 * the given title. Labels are copied into a new ArrayList, and each value becomes an
 * MPAndroidChart Entry whose x is its position in the kept window and whose y is the value as a
 * Float. The six methods before showDay30SellerProfit trim both lists with indices taken from the
 * date list, while the last two trim each list by its own length. No state is kept between calls.
 */
package app.util

import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopTrendBean
import com.pelvenex.pos.pelvenex.view.LineChartView
import com.github.mikephil.charting.data.Entry

object  ChartDataBinder {
    fun showDay7OnlineOrders(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day7Bean.OnlineOrderCountBean,title:String){
        // The date list's size drives the trim for both lists, so when it exceeds 7, data must
        // hold at least as many entries or subList throws.
        val size = bean.date.size
        val times: List<String>
        val dataSours: List<Int>
        if (size > 7){
            // Keeps the newest points: 10 dates give subList(3, 10), which holds indices 3 to 9,
            // seven items. subList returns a view over the bean's lists.
            times = bean.date.subList(size - 7, size)
            dataSours = bean.data.subList(size - 7, size)
        }else{
            times = bean.date
            dataSours = bean.data
        }

        // The labels are copied so the chart gets its own ArrayList rather than the bean's list or
        // a subList view.
        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        // x is the position in the window, not the original index: with 10 points, data[3] becomes
        // Entry(0, ...) and data[9] becomes Entry(6, ...), lining up with timeList by position.
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }
    /**
     * Same 7-day trimming and mapping as showDay7OnlineOrders, applied to the online sales series.
     */
    fun showDay7OnlineSales(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day7Bean.OnlineSalesPriceBean,title:String){
        val size = bean.date.size
        val times: List<String>
        val dataSours: List<Int>
        if (size > 7){
            times = bean.date.subList(size - 7, size)
            dataSours = bean.data.subList(size - 7, size)
        }else{
            times = bean.date
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }
    /**
     * Same steps for the seller profit series.
     */
    fun showDay7SellerProfit(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day7Bean.SellerProfitBean,title:String){
        val size = bean.date.size
        val times: List<String>
        val dataSours: List<Int>
        if (size > 7){
            times = bean.date.subList(size - 7, size)
            dataSours = bean.data.subList(size - 7, size)
        }else{
            times = bean.date
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }
    /**
     * Same steps for the PullNumBean series.
     */
    fun showDay7PullNum(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day7Bean.PullNumBean,title:String){
        val size = bean.date.size
        val times: List<String>
        val dataSours: List<Int>
        if (size > 7){
            times = bean.date.subList(size - 7, size)
            dataSours = bean.data.subList(size - 7, size)
        }else{
            times = bean.date
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }


    /**
     * The 30-day variants use a window of 30: 45 dates give subList(15, 45), the newest 30 points,
     * again with both lists cut at the date list's indices.
     */
    fun showDay30OnlineOrders(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day30Bean.OnlineOrderCountBeanX,title:String){
        val size = bean.date.size
        val times: List<String>
        val dataSours: List<Int>
        if (size > 30){
            times = bean.date.subList(size - 30, size)
            dataSours = bean.data.subList(size - 30, size)
        }else{
            times = bean.date
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }
    /**
     * Same 30-day trimming as showDay30OnlineOrders, for the online sales series.
     */
    fun showDay30OnlineSales(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day30Bean.OnlineSalesPriceBeanX,title:String){
        val size = bean.date.size
        val times: List<String>
        val dataSours: List<Int>
        if (size > 30){
            times = bean.date.subList(size - 30, size)
            dataSours = bean.data.subList(size - 30, size)
        }else{
            times = bean.date
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }
    /**
     * Here each list is cut by its own length, so unequal lists do not throw; each keeps its last
     * 30 items, or all of them if it has 30 or fewer.
     */
    fun showDay30SellerProfit(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day30Bean.SellerProfitBeanX,title:String){
        val times: List<String>
        val dataSours: List<Int>
        if (bean.date.size > 30){
            times = bean.date.subList(bean.date.size - 30, bean.date.size)
        }else{
            times = bean.date
        }
        // With 40 data values this keeps indices 10 to 39, which are plotted at x 0 to 29.
        if (bean.data.size > 30){
            dataSours = bean.data.subList(bean.data.size - 30, bean.data.size)
        }else{
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }
    /**
     * Same independent trimming as showDay30SellerProfit, for the PullNumBeanX series.
     */
    fun showDay30PullNum(lineChartView: LineChartView,bean: StatsShopTrendBean.DataBean.Day30Bean.PullNumBeanX,title:String){
        val times: List<String>
        val dataSours: List<Int>
        if (bean.date.size > 30){
            times = bean.date.subList(bean.date.size - 30, bean.date.size)
        }else{
            times = bean.date
        }
        if (bean.data.size > 30){
            dataSours = bean.data.subList(bean.data.size - 30, bean.data.size)
        }else{
            dataSours = bean.data
        }

        val timeList = ArrayList<String>()
        for (time in times) {
            timeList.add(time)
        }
        val dataSource = ArrayList<Entry>()
        dataSours.forEachIndexed { index, value ->
            dataSource.add(Entry(index.toFloat(), value.toFloat()))
        }
        lineChartView.setChartDataWithTitle(dataSource,timeList,title)
    }


}
