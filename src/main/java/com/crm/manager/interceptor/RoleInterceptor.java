/*
 * Decides, before a Spring MVC controller runs, whether the logged-in user may call the requested
 * path. CORS preflight and static resources pass straight through, and the login info is read from
 * the request with Redis. System-prefixed users get everything; everyone else is matched by path
 * prefix against an action URL list cached in Redis under a role-specific key. A denial throws
 * LoginException or ServiceException instead of returning false.
 */
package com.crm.manager.interceptor;

import com.crm.manager.service.UserRoleService;
import com.crm.rely.backend.aspect.ControllerAop;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.exception.LoginException;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.HttpServletRequestUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * 权限拦截
 */
public class RoleInterceptor implements HandlerInterceptor {

    /**
     * redis 服务
     **/
    @Autowired
    private RedisService redisService;

    /**
     * 角色信息服务
     **/
    @Autowired
    private UserRoleService roleInfoService;

    /**
     * Controller Aop
     **/
    @Autowired
    private ControllerAop controllerAop;

    public RoleInterceptor() {}

    public RoleInterceptor(RedisService redisService, UserRoleService roleInfoService, ControllerAop controllerAop) {
        this.redisService = redisService;
        this.roleInfoService = roleInfoService;
        this.controllerAop = controllerAop;
    }

    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse,
            Object handler) throws Exception {
        // Preflight OPTIONS requests are let through before any login lookup.
        if (httpServletRequest.getMethod().equals(RequestMethod.OPTIONS.name())) {
            return true;
        }
        String requestURI = getRequestPath(httpServletRequest);
        // The root, the index page, the listed asset folders and any path ending in a known static
        // extension skip authentication entirely, e.g. /reports/chart.png passes via
        // isStaticResource.
        if ("/".equals(requestURI) || "/index.html".equals(requestURI)
                || requestURI.startsWith("/front/") || requestURI.startsWith("/js/")
                || requestURI.startsWith("/css/") || requestURI.startsWith("/images/")
                || requestURI.startsWith("/img/") || requestURI.startsWith("/fonts/")
                || requestURI.startsWith("/favicon.ico") || isStaticResource(requestURI)) {
            return true;
        }
        UserInfoEntity infoEntity = HttpServletRequestUtil.getLoginInfo(UserInfoEntity.class,
                httpServletRequest, redisService, true);

        // A missing login aborts the request with LoginException("invalid") rather than returning
        // false.
        if (infoEntity == null) {
            throw new LoginException("invalid");
        }

        if (PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            // 超级管理员拥有全部的权限，直接放行
            return true;
        }

        String key = null;
        // A null or zero roleId maps to the shared admin cache key, while roleId 7, for example,
        // uses ROLE_USER_ACTION_CRM_PAY_7.
        if (infoEntity.getRoleId() == null || infoEntity.getRoleId() == 0L) {
            // 不存在角色时使用管理员角色的缓存key
            key = "ROLE_USER_ACTION_CRM_PAY_ROLE_ADMIN";
        } else {
            // 存在角色时使用该角色的缓存key
            key = "ROLE_USER_ACTION_CRM_PAY_" + infoEntity.getRoleId().toString();
        }

        // 获取本次请求链接
        String requestPath = getRequestPath(httpServletRequest);

        // On a cache miss the service is called with the raw roleId, possibly null or 0, and its
        // return value is ignored. The code then reads the key again and relies on that call
        // having stored the list.
        if (!redisService.hasKey(key)) {
            // 触发查询数据库
            roleInfoService.getUserNodeDisplay(infoEntity.getRoleId());
        }
        // The unchecked cast assumes the cached value is a List of URL prefix strings; an absent
        // or empty list denies access.
        List<String> actionList = (List<String>) redisService.getObject(key);
        if (actionList == null || actionList.size() == 0) {
            throw new ServiceException("not_permit");
        }
        // Prefix match, so an entry /user grants /user/list and /user/edit alike, and the first
        // hit returns true.
        for (String url : actionList) {
            if (requestPath.startsWith(url)) {
                return true;
            }
        }
        throw new ServiceException("not_permit");
    }

    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse,
            Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse,
            Object handler, Exception exception) throws Exception {
    }

    /**
     * 获取经容器解码和规范化后的请求路径
     * @param request 请求
     * @return 请求路径
     */
    private String getRequestPath(HttpServletRequest request) {
        // Built from the servlet path and path info, which the container decodes, instead of the
        // raw URI. For example, context /crm, servlet path /user and a null path info yield
        // /crm/user.
        String path = request.getContextPath() + request.getServletPath();
        String pathInfo = request.getPathInfo();
        return pathInfo == null ? path : path + pathInfo;
    }

    /**
     * 判断是否为静态资源
     * @param requestURI 请求URI
     * @return 是否为静态资源
     */
    private boolean isStaticResource(String requestURI) {
        // 检查常见的静态资源扩展名
        String[] staticExtensions = {".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".ico", ".svg", 
                                      ".woff", ".woff2", ".ttf", ".eot"};
        // Case-sensitive suffix check: /docs/logo.svg matches, /docs/LOGO.SVG does not.
        for (String extension : staticExtensions) {
            if (requestURI.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
