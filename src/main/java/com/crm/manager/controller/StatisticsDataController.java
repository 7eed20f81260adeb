/*
 * Serves statistics queries plus local-only endpoints that rebuild or clear the statistics caches.
 * Query endpoints default a missing type or ranking type to 1. They copy the caller's IB stamp
 * into the query entity through fillDataRole and hand the entity to StatisticsDataService. Cache
 * endpoints accept only loopback callers and resolve a date range with defaults. They clamp the
 * thread count to 1..4, then run the work on statisticsExecutor or on the request thread. Two
 * static flags stop overlapping runs: each is claimed with compareAndSet before work starts and
 * reset when the work ends.
 */
package com.crm.manager.controller;

import com.crm.manager.service.StatisticsDataDailyCacheService;
import com.crm.manager.service.StatisticsDataService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.task.TaskExecutor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/statistic")
public class StatisticsDataController {

    private static final Logger log = Logger.getLogger(StatisticsDataController.class);

    /**
     * Static, so every instance of this controller shares it. It is true while a range rebuild or
     * a login-cache clear started here is in progress, which makes those two endpoints exclude
     * each other.
     */
    private static final AtomicBoolean REBUILD_SUBMITTED = new AtomicBoolean(false);
    /**
     * Separate from REBUILD_SUBMITTED, so an info rebuild is not blocked by a range rebuild or a
     * clear, and the reverse.
     */
    private static final AtomicBoolean INFO_REBUILD_SUBMITTED = new AtomicBoolean(false);

    @Autowired
    private StatisticsDataService statisticsDataService;

    @Autowired
    private StatisticsDataDailyCacheService statisticsDataDailyCacheService;

    /**
     * Runs the async branches of the cache endpoints. The rebuild thread count is passed to the
     * service separately and does not size this executor.
     */
    @Autowired
    @Qualifier("statisticsExecutor")
    private TaskExecutor statisticsExecutor;

    /**
     * 获取统计概览数据。
     * @return BaseResultDto
     */
    @PostMapping("/info")
    public BaseResultDto getInfo() throws Exception {
        // getInfo takes no query entity, so no stamp is applied here.
        return BaseResultDto.success(statisticsDataService.getInfo());
    }

    /**
     * 获取统计动态数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/dynamic")
    public BaseResultDto dynamic(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        // fillDataRole runs before the service call. When the caller has IB info, a stamp sent in
        // the body is overwritten; otherwise the body's stamp is left as sent.
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.dynamic(entity));
    }

    /**
     * 按日期获取统计动态数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/dynamic/date")
    public BaseResultDto dynamicDate(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.dynamicDate(entity));
    }

    /**
     * 获取 STP 统计动态数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/stp/dynamic")
    public BaseResultDto stpDynamic(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.stpDynamic(entity));
    }

    /**
     * 获取自定义统计动态数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/custom/dynamic")
    public BaseResultDto customDynamic(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        // Only a null type is defaulted to 1; any explicit value, 0 included, reaches the service
        // unchanged. The trade, login and IB endpoints below use the same rule.
        if (null == entity.getType()) {
            entity.setType(1);
        }
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.customDynamic(entity));
    }

    /**
     * 获取交易统计数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/trade/dynamic")
    public BaseResultDto tradeDynamic(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        if (null == entity.getType()) {
            entity.setType(1);
        }
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.tradeDynamic(entity));
    }

    /**
     * 获取登录统计数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/login/dynamic")
    public BaseResultDto loginDynamic(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        if (null == entity.getType()) {
            entity.setType(1);
        }
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.loginDynamic(entity));
    }

    /**
     * 获取 IB 统计数据。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/ib/dynamic")
    public BaseResultDto ibDynamic(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        if (null == entity.getType()) {
            entity.setType(1);
        }
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.ibDynamic(entity));
    }

    /**
     * 获取统计排行列表。
     * @param entity 统计查询条件
     * @return BaseResultDto
     */
    @PostMapping("/ranking/list")
    public BaseResultDto rankingList(@RequestBody StatisticsDataEntity entity, InfoEntity infoEntity) throws Exception {
        // Ranking uses its own field, rankingType, defaulted to 1 when absent.
        if (null == entity.getRankingType()) {
            entity.setRankingType(1);
        }
        fillDataRole(entity, infoEntity);
        return BaseResultDto.success(statisticsDataService.rankingList(entity));
    }

    /**
     * 根据当前登录用户层级补齐统计权限条件。
     */
    private void fillDataRole(StatisticsDataEntity entity, InfoEntity infoEntity) {
        // Any missing link in the chain leaves the entity untouched instead of throwing, so
        // unauthenticated or non-IB callers keep whatever stamp the body carried.
        if (null == entity || null == infoEntity || null == infoEntity.getIbInfo()) {
            return;
        }
        entity.setStamp(infoEntity.getIbInfo().getStamp());
    }

    /**
     * 重建指定日期区间的统计缓存。
     * <p>
     * 只允许本机访问。
     * @param startDate 开始时间，兼容 startDate / startTime 两种参数名
     * @param endDate 结束时间，兼容 endDate / endTime 两种参数名
     * @param async 是否异步执行，默认异步
     * @param threadNum 并行构建线程数，最大限制为 4
     * @return BaseResultDto 返回受理状态
     */
    @GetMapping("/cache/rebuild")
    public BaseResultDto rebuildCache(@RequestParam(value = "startDate", required = false) String startDate,
                                      @RequestParam(value = "endDate", required = false) String endDate,
                                      @RequestParam(value = "startTime", required = false) String startTime,
                                      @RequestParam(value = "endTime", required = false) String endTime,
                                      @RequestParam(value = "async", required = false, defaultValue = "true") Boolean async,
                                      @RequestParam(value = "threadNum", required = false, defaultValue = "4") Integer threadNum,
                                      HttpServletRequest request) throws Exception {
        // The loopback check comes first, so a remote call gets not_permit before any date parsing
        // or cache work.
        if (!isLocalhost(request)) {
            return BaseResultDto.error("not_permit");
        }
        // startDate wins over startTime. For example, startDate blank and startTime "2023-05-01"
        // gives 2023-05-01. If both are blank, the range starts at 2022-01-01.
        Date startDateTime = parseRebuildDate(firstText(startDate, startTime), "2022-01-01");
        // Today is formatted as a date string and parsed back, so a missing end becomes the start
        // of the current day.
        Date endDateTime = parseRebuildDate(firstText(endDate, endTime), DateUtil.formatDate(new Date()));
        // If either date parses to null, the endpoint reports success with 0 and starts nothing.
        if (null == startDateTime || null == endDateTime) {
            return BaseResultDto.success(0);
        }
        Integer safeThreadNum = rebuildThreadNum(threadNum);
        // Reports "running" as a success, not an error, when either this controller's flag or the
        // service says a rebuild is underway. This read alone is not atomic; the compareAndSet
        // below decides races between concurrent requests.
        if (REBUILD_SUBMITTED.get() || statisticsDataDailyCacheService.hasRunningRebuildTask()) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", DateUtil.formatDate(startDateTime));
            data.put("endDate", DateUtil.formatDate(endDateTime));
            data.put("async", Boolean.TRUE.equals(async));
            data.put("threadNum", safeThreadNum);
            data.put("status", "running");
            data.put("msg", "statistics cache rebuild task is running");
            return BaseResultDto.success(data);
        }
        if (Boolean.TRUE.equals(async)) {
            // Claims the flag. A request that loses the race to another one gets the same
            // "running" reply.
            if (!REBUILD_SUBMITTED.compareAndSet(false, true)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("startDate", DateUtil.formatDate(startDateTime));
                data.put("endDate", DateUtil.formatDate(endDateTime));
                data.put("async", true);
                data.put("threadNum", safeThreadNum);
                data.put("status", "running");
                data.put("msg", "statistics cache rebuild task is running");
                return BaseResultDto.success(data);
            }
            // The reply is returned before the rebuild finishes, so async callers never see the
            // count. exceptionally logs and swallows the failure. whenComplete then resets the
            // flag after both success and failure, so a failed run does not block later requests.
            CompletableFuture.runAsync(() -> statisticsDataDailyCacheService.rebuildDailyCacheRange(startDateTime, endDateTime, safeThreadNum), statisticsExecutor)
                    .exceptionally(e -> {
                        log.error("rebuild statistics cache error", e);
                        return null;
                    })
                    .whenComplete((result, e) -> REBUILD_SUBMITTED.set(false));
            // This reply differs from the "already running" one only by the absence of the msg
            // key.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", DateUtil.formatDate(startDateTime));
            data.put("endDate", DateUtil.formatDate(endDateTime));
            data.put("async", true);
            data.put("threadNum", safeThreadNum);
            data.put("status", "running");
            return BaseResultDto.success(data);
        } else {
            if (!REBUILD_SUBMITTED.compareAndSet(false, true)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("startDate", DateUtil.formatDate(startDateTime));
                data.put("endDate", DateUtil.formatDate(endDateTime));
                data.put("async", false);
                data.put("threadNum", safeThreadNum);
                data.put("status", "running");
                data.put("msg", "statistics cache rebuild task is running");
                return BaseResultDto.success(data);
            }
            // Synchronous mode runs on the request thread and returns the service's rebuilt count.
            // The finally block clears the flag even when the service throws, and the exception
            // still reaches the caller.
            try {
                Integer count = statisticsDataDailyCacheService.rebuildDailyCacheRange(startDateTime, endDateTime, safeThreadNum);
                return BaseResultDto.success(count);
            } finally {
                REBUILD_SUBMITTED.set(false);
            }
        }
    }

    /**
     * 重建统计信息缓存。
     * <p>
     * 默认异步执行，该接口只允许本机访问。
     * </p>
     * @param async 是否异步执行
     * @return BaseResultDto
     */
    @GetMapping("/cache/rebuild/info")
    public BaseResultDto rebuildInfoCache(@RequestParam(value = "async", required = false, defaultValue = "true") Boolean async,
                                          HttpServletRequest request) throws Exception {
        if (!isLocalhost(request)) {
            return BaseResultDto.error("not_permit");
        }
        // Only the info flag is checked here; neither REBUILD_SUBMITTED nor hasRunningRebuildTask
        // is consulted.
        if (INFO_REBUILD_SUBMITTED.get()) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("async", Boolean.TRUE.equals(async));
            data.put("status", "running");
            data.put("msg", "statistics info cache rebuild task is running");
            return BaseResultDto.success(data);
        }
        if (Boolean.TRUE.equals(async)) {
            if (!INFO_REBUILD_SUBMITTED.compareAndSet(false, true)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("async", true);
                data.put("status", "running");
                data.put("msg", "statistics info cache rebuild task is running");
                return BaseResultDto.success(data);
            }
            // Runs rebuildLoginLifetimeCache on statisticsExecutor. The flag is reset in
            // whenComplete whether the task succeeds or fails.
            CompletableFuture.runAsync(() -> statisticsDataDailyCacheService.rebuildLoginLifetimeCache(), statisticsExecutor)
                    .exceptionally(e -> {
                        log.error("rebuild statistics info cache error", e);
                        return null;
                    })
                    .whenComplete((result, e) -> INFO_REBUILD_SUBMITTED.set(false));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("async", true);
            data.put("status", "running");
            return BaseResultDto.success(data);
        }
        // The sync path claims the same flag, so sync and async info rebuilds also exclude each
        // other.
        if (!INFO_REBUILD_SUBMITTED.compareAndSet(false, true)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("async", false);
            data.put("status", "running");
            data.put("msg", "statistics info cache rebuild task is running");
            return BaseResultDto.success(data);
        }
        try {
            statisticsDataDailyCacheService.rebuildLoginLifetimeCache();
            // 1 is a fixed success marker returned once the rebuild returns, not a count from the
            // service.
            return BaseResultDto.success(1);
        } finally {
            INFO_REBUILD_SUBMITTED.set(false);
        }
    }

    /**
     * 清理指定日期区间的登录日统计缓存，并可选择立即重建。
     * <p>
     * 该接口只允许本机访问，默认异步执行。
     * @param startDate 开始时间，兼容 startDate / startTime 两种参数名
     * @param endDate 结束时间，兼容 endDate / endTime 两种参数名
     * @param rebuild 删除后是否立即重建，默认 true
     * @param async 是否异步执行，默认 true
     * @param threadNum 重建线程数，最大限制为 4
     * @return BaseResultDto
     */
    @GetMapping("/cache/login/clear")
    public BaseResultDto clearLoginDailyCache(@RequestParam(value = "startDate", required = false) String startDate,
                                                 @RequestParam(value = "endDate", required = false) String endDate,
                                                 @RequestParam(value = "startTime", required = false) String startTime,
                                                 @RequestParam(value = "endTime", required = false) String endTime,
                                                 @RequestParam(value = "rebuild", required = false, defaultValue = "true") Boolean rebuild,
                                                 @RequestParam(value = "async", required = false, defaultValue = "true") Boolean async,
                                                 @RequestParam(value = "threadNum", required = false, defaultValue = "4") Integer threadNum,
                                                 HttpServletRequest request) throws Exception {
        if (!isLocalhost(request)) {
            return BaseResultDto.error("not_permit");
        }
        // Dates are resolved exactly as in rebuildCache, with the same defaults and precedence.
        Date startDateTime = parseRebuildDate(firstText(startDate, startTime), "2022-01-01");
        Date endDateTime = parseRebuildDate(firstText(endDate, endTime), DateUtil.formatDate(new Date()));
        if (null == startDateTime || null == endDateTime) {
            return BaseResultDto.success(0);
        }
        Integer safeThreadNum = rebuildThreadNum(threadNum);
        // Shares REBUILD_SUBMITTED with rebuildCache, so a clear is refused while a range rebuild
        // runs, and the reverse.
        if (REBUILD_SUBMITTED.get() || statisticsDataDailyCacheService.hasRunningRebuildTask()) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", DateUtil.formatDate(startDateTime));
            data.put("endDate", DateUtil.formatDate(endDateTime));
            data.put("rebuild", Boolean.TRUE.equals(rebuild));
            data.put("async", Boolean.TRUE.equals(async));
            data.put("threadNum", safeThreadNum);
            data.put("status", "running");
            data.put("msg", "statistics cache rebuild task is running");
            return BaseResultDto.success(data);
        }
        if (Boolean.TRUE.equals(async)) {
            if (!REBUILD_SUBMITTED.compareAndSet(false, true)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("startDate", DateUtil.formatDate(startDateTime));
                data.put("endDate", DateUtil.formatDate(endDateTime));
                data.put("rebuild", Boolean.TRUE.equals(rebuild));
                data.put("async", true);
                data.put("threadNum", safeThreadNum);
                data.put("status", "running");
                data.put("msg", "statistics cache rebuild task is running");
                return BaseResultDto.success(data);
            }
            // Deletes first and then, only if rebuild is true, rebuilds the same range;
            // rebuildCount is 0 when the rebuild is skipped. The counts appear only in the log
            // line, because the HTTP reply has already been sent.
            CompletableFuture.runAsync(() -> {
                Integer deleted = statisticsDataDailyCacheService.clearLoginDailyCacheRange(startDateTime, endDateTime);
                Integer rebuildCount = Boolean.TRUE.equals(rebuild)
                        ? statisticsDataDailyCacheService.rebuildDailyCacheRange(startDateTime, endDateTime, safeThreadNum)
                        : 0;
                log.info("finish clear statistics login daily cache, startDate=" + DateUtil.formatDate(startDateTime) + ", endDate=" + DateUtil.formatDate(endDateTime) + ", deleted=" + deleted + ", rebuildCount=" + rebuildCount);
            }, statisticsExecutor)
                    .exceptionally(e -> {
                        log.error("clear statistics login daily cache error", e);
                        return null;
                    })
                    .whenComplete((result, e) -> REBUILD_SUBMITTED.set(false));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", DateUtil.formatDate(startDateTime));
            data.put("endDate", DateUtil.formatDate(endDateTime));
            data.put("rebuild", Boolean.TRUE.equals(rebuild));
            data.put("async", true);
            data.put("threadNum", safeThreadNum);
            data.put("status", "running");
            return BaseResultDto.success(data);
        }
        // The sync path claims the flag the same way as the async branch above.
        if (!REBUILD_SUBMITTED.compareAndSet(false, true)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", DateUtil.formatDate(startDateTime));
            data.put("endDate", DateUtil.formatDate(endDateTime));
            data.put("rebuild", Boolean.TRUE.equals(rebuild));
            data.put("async", false);
            data.put("threadNum", safeThreadNum);
            data.put("status", "running");
            data.put("msg", "statistics cache rebuild task is running");
            return BaseResultDto.success(data);
        }
        try {
            // The clear and the optional rebuild run in order on the request thread. Unlike the
            // async reply, this reply carries deleted and rebuildCount and reports status success.
            Integer deleted = statisticsDataDailyCacheService.clearLoginDailyCacheRange(startDateTime, endDateTime);
            Integer rebuildCount = Boolean.TRUE.equals(rebuild)
                    ? statisticsDataDailyCacheService.rebuildDailyCacheRange(startDateTime, endDateTime, safeThreadNum)
                    : 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", DateUtil.formatDate(startDateTime));
            data.put("endDate", DateUtil.formatDate(endDateTime));
            data.put("deleted", deleted);
            data.put("rebuildCount", rebuildCount);
            data.put("rebuild", Boolean.TRUE.equals(rebuild));
            data.put("async", false);
            data.put("threadNum", safeThreadNum);
            data.put("status", "success");
            return BaseResultDto.success(data);
        } finally {
            // Released in finally, so a failed clear or rebuild does not leave the flag stuck.
            REBUILD_SUBMITTED.set(false);
        }
    }

    /**
     * 限制重建线程数在 1 到 4 之间。
     */
    private Integer rebuildThreadNum(Integer threadNum) {
        // Null, 0 or negative gives 1, and anything above 4 is cut to 4. For example, 10 gives 4
        // and -2 gives 1.
        if (null == threadNum || threadNum < 1) {
            return 1;
        }
        return Math.min(threadNum, 4);
    }

    /**
     * 取第一个非空字符串。
     */
    private String firstText(String first, String second) {
        // Values are trimmed, and a whitespace-only value counts as absent. For example, ("  ", "
        // 2023-01-01 ") gives "2023-01-01". If both are blank it returns null, which makes
        // parseRebuildDate use its default.
        if (null != first && first.trim().length() > 0) {
            return first.trim();
        }
        if (null != second && second.trim().length() > 0) {
            return second.trim();
        }
        return null;
    }

    /**
     * 解析补偿日期参数，支持日期和日期时间。
     */
    private Date parseRebuildDate(String value, String defaultValue) {
        // Blank input falls back to defaultValue. Every caller here passes a non-null default, so
        // dateValue is never null below.
        String dateValue = null == value || value.trim().length() == 0 ? defaultValue : value.trim();
        // Turns an ISO separator into a space. For example, "2023-05-01T08:30:00" becomes
        // "2023-05-01 08:30:00".
        dateValue = dateValue.replace("T", " ");
        // Longer than 10 characters means a time part is present. Anything past 19 characters,
        // such as fractions or a zone, is cut off. For example, "2023-05-01T08:30:00.123Z" becomes
        // "2023-05-01 08:30:00" and goes to parseTime; strings of 10 characters or fewer go to
        // parseDate.
        if (dateValue.length() > 10) {
            if (dateValue.length() > 19) {
                dateValue = dateValue.substring(0, 19);
            }
            return DateUtil.parseTime(dateValue);
        }
        return DateUtil.parseDate(dateValue);
    }

    /**
     * 判断当前请求是否来自本机。
     * <p>
     * 远端地址必须是回环地址。
     * </p>
     */
    private boolean isLocalhost(HttpServletRequest request) {
        String remoteAddr = request.getRemoteAddr();
        return "127.0.0.1".equals(remoteAddr)
                || "0:0:0:0:0:0:0:1".equals(remoteAddr)
                || "::1".equals(remoteAddr);
    }
}
