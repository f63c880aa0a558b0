/*
 * Reacts to lifecycle events for one of two view models, chosen by kind: 0 selects
 * MatchIncidentsViewModel and any other value selects StatisticsViewModel. On resume without
 * livePolling it asks the view model to load once. With livePolling it passes any stored job to
 * c(null) and stores a new one from w_2.y, built around the matching polling continuation. On
 * pause it passes the stored job to c(null) and leaves the field as it is.
 */
package app.incident.ui;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import com.valrino.feature.detail.viewmodel.PollIncidentsContinuation;
import com.valrino.feature.detail.viewmodel.StatisticsPollingLoop;
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel;
import com.valrino.feature.detail.viewmodel.StatisticsViewModel;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.w_2;

public final class ResumeObserver implements v_2 {
    public final int kind;
    public final androidx.lifecycle.a_2 viewModel;
    public final boolean livePolling;

    /**
     * viewModel must belong to the class that kind selects, or the cast in e throws
     * ClassCastException.
     */
    public ResumeObserver(androidx.lifecycle.a_2 viewModel, boolean livePolling, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.livePolling = livePolling;
    }

    @Override
    public final void e(x_2 source, o_2 event) {
        switch (kind) {
            case 0: {
                MatchIncidentsViewModel matchIncidentsViewModel = (MatchIncidentsViewModel) viewModel;
                switch (event) {
                    case ON_RESUME: {
                        if (!livePolling) {
                            matchIncidentsViewModel.loadIncidents();
                            break;
                        }
                        // The old job in formatMinute goes to c(null) before the field is
                        // overwritten, so a second resume without a pause in between does not drop
                        // the reference to the first job.
                        i0_2 job = matchIncidentsViewModel.formatMinute;
                        if (job != null) {
                            job.c(null);
                        }
                        matchIncidentsViewModel.formatMinute = w_2.y(Z_2.g(matchIncidentsViewModel), null, null,
                                new PollIncidentsContinuation(matchIncidentsViewModel, null), 3);
                        break;
                    }
                    case ON_PAUSE: {
                        // On pause formatMinute keeps its old value; the null check covers a pause
                        // that comes before any resume with livePolling.
                        i0_2 job = matchIncidentsViewModel.formatMinute;
                        if (job != null) {
                            job.c(null);
                        }
                        break;
                    }
                    // Lifecycle events other than resume and pause are ignored.
                    default:
                        break;
                }
                return;
            }
            default: {
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) viewModel;
                switch (event) {
                    case ON_RESUME: {
                        if (!livePolling) {
                            statisticsViewModel.loadStatistics();
                            break;
                        }
                        // The statistics branch follows the same steps as the incidents branch,
                        // using refreshJob and StatisticsPollingLoop.
                        i0_2 job = statisticsViewModel.refreshJob;
                        if (job != null) {
                            job.c(null);
                        }
                        statisticsViewModel.refreshJob = w_2.y(Z_2.g(statisticsViewModel), null, null,
                                new StatisticsPollingLoop(statisticsViewModel, null), 3);
                        break;
                    }
                    case ON_PAUSE: {
                        i0_2 job = statisticsViewModel.refreshJob;
                        if (job != null) {
                            job.c(null);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }
}
