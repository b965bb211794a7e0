package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Google Fit stand-in (not served): keeps the inserted data points and reads them by range. */
public class HistoryClient {

    /**
     * Points live only in this static list for the life of the process, shared by every client and
     * account, while Google Fit stores them in the user's history.
     */
    private static final List<DataPoint> HISTORY = new ArrayList<>();

    public Task<Void> insertData(DataSet dataSet) {
        synchronized (HISTORY) {
            HISTORY.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType dataType : request.getDataTypes()) {
            List<DataPoint> points = new ArrayList<>();
            synchronized (HISTORY) {
                for (DataPoint point : HISTORY) {
                    long time = point.getStartTime(TimeUnit.MILLISECONDS);
                    if (point.getDataType() == dataType && time >= request.getStartTime(TimeUnit.MILLISECONDS)
                            && time <= request.getEndTime(TimeUnit.MILLISECONDS)) {
                        points.add(point);
                    }
                }
            }
            dataSets.add(new DataSet(points));
        }
        return Tasks.forResult(new DataReadResponse(dataSets));
    }
}
