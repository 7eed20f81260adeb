/*
 * Registers itself as a Spring MVC argument resolver. For handler parameters typed exactly
 * InfoEntity or UserInfoEntity, it loads the logged-in user from the request via
 * HttpServletRequestUtil and RedisService. A UserInfoEntity parameter gets that user as it is. An
 * InfoEntity parameter gets a new object copied from the user's fields, with a nested IbInfoEntity
 * that describes the same user. Without a session, both kinds of parameter receive null.
 */
package com.crm.rely.backend.configuration;

import com.crm.rely.backend.core.entity.custom.info.IbInfoEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.model.entity.user.info.UserInfoEntity;
import com.crm.rely.backend.service.RedisService;
import com.crm.rely.backend.util.HttpServletRequestUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Fills controller parameters of type InfoEntity (or an unannotated UserInfoEntity) from the caller's login session.
 */
@Configuration
public class InfoEntityArgumentResolver implements HandlerMethodArgumentResolver, WebMvcConfigurer {
    @Autowired
    private RedisService redisService;

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        // Runs when MVC is configured; without this, Spring would never consult supportsParameter.
        resolvers.add(this);
    }

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Exact type match, so subclasses are not resolved here; any annotation, such as
        // @RequestBody, leaves the parameter to Spring's other resolvers.
        return (InfoEntity.class.equals(parameter.getParameterType()) || UserInfoEntity.class.equals(parameter.getParameterType()))
                && parameter.getParameterAnnotations().length == 0;
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
            NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        UserInfoEntity user = HttpServletRequestUtil.getLoginInfo(UserInfoEntity.class,
                webRequest.getNativeRequest(HttpServletRequest.class), redisService, false);
        // Null covers both types, so no InfoEntity is built when there is no user.
        if (user == null || UserInfoEntity.class.equals(parameter.getParameterType())) {
            return user;
        }
        InfoEntity info = new InfoEntity();
        info.setId(user.getId());
        info.setEmail(user.getEmail());
        info.setLang(user.getLang());
        info.setPrefix(user.getPrefix());
        info.setRoleId(user.getRoleId());
        info.setRoleCode(user.getRoleCode());
        // The nested entry repeats the caller: id and salesId both take the user id, stamp and
        // idStamp both take the user's stamp, and name comes from username.
        IbInfoEntity ibInfo = new IbInfoEntity();
        ibInfo.setId(user.getId());
        ibInfo.setStamp(user.getStamp());
        ibInfo.setName(user.getUsername());
        ibInfo.setEmail(user.getEmail());
        ibInfo.setIbNo(user.getIbNo());
        ibInfo.setRoleId(user.getRoleId());
        ibInfo.setRoteCode(user.getRoleCode());
        ibInfo.setDepartmentId(user.getDepartmentId());
        ibInfo.setGroupId(user.getGroupId());
        ibInfo.setSalesId(user.getId());
        ibInfo.setIdStamp(user.getStamp());
        info.setIbInfo(ibInfo);
        return info;
    }
}
