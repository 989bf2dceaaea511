/*
 * Manages files under a configured storage root and starts remote jobs on them. Path helpers build
 * relative paths, either a dated random folder or a source file inside a folder, and every file
 * operation prefixes the path with the root. doChange sends a conversion request as a GET through
 * HttpTemplate, wrapped in an APIModel, and returns the task id. doMedia posts a media request
 * form-encoded through a fresh Apache HTTP client and only checks for success. Both stamp the
 * request with a configured end URL and turn an unsuccessful reply into a ValidateException.
 */
package cn.fenvilin.leke.core.business.samba;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.utils.DateUtils;
import cn.fenvilin.leke.core.http.Content;
import cn.fenvilin.leke.core.http.HttpInvocation;
import cn.fenvilin.leke.core.http.HttpInvokerException;
import cn.fenvilin.leke.core.http.HttpTemplate;
import cn.fenvilin.leke.framework.exceptions.InternalException;
import cn.fenvilin.leke.framework.exceptions.ValidateException;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.model.APIModel;

import com.fasterxml.jackson.databind.JavaType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class SambaBusService {

    private static final Logger logger = LoggerFactory.getLogger(SambaBusService.class);

    @Value("${samba.storage.root}")
    private String rootPath = "/file";

    @Value("${samba.trans.remoteUrl}")
    private String sambaRemoteUrl;

    @Value("${samba.trans.endUrl}")
    private String sambaEndUrl;

    @Value("${media.trans.remoteUrl}")
    private String mediaRemoteUrl;

    @Value("${media.trans.endUrl}")
    private String mediaEndUrl;

    @Resource
    private HttpTemplate httpTemplate;

    public SambaBusService() {
    }

    /**
     * 随机生成一个路径
     *
     * @return 路径
     */
    public String randomFilePath() {
        // The result is "/upload/courseware/" plus today's date as yyyy/MM/dd, then "/" and a
        // random UUID. Each call therefore gives a new folder inside a per-day tree.
        StringBuilder builder = new StringBuilder();
        builder.append(SambaConsts.PREFIX_PATH).append(DateUtils.format(new Date(), SambaConsts.PATTERN_DATE));
        builder.append(SambaConsts.SEPARATOR).append(UUID.randomUUID());
        return builder.toString();
    }

    /**
     * 原始文件路径
     *
     * @param cwUrl      路径
     * @param fileSuffix 后缀
     * @return 原始文件路径
     */
    public String buildSourcePath(String cwUrl, String fileSuffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(cwUrl).append(SambaConsts.SEPARATOR);
        builder.append("source");
        // For example, cwUrl "/a/b" with suffix "pptx" gives "/a/b/source.pptx", and a null or
        // empty suffix gives "/a/b/source".
        if (fileSuffix != null && fileSuffix.length() > 0) {
            builder.append(".").append(fileSuffix);
        }
        return builder.toString();
    }

    /**
     * 绝对路径
     *
     * @param relativePath 相对路径
     * @return 绝对路径
     */
    public String buildAbsolutePath(String relativePath) {
        // Plain concatenation with no separator added, so relativePath should start with "/". With
        // root "/file", "/x" becomes "/file/x".
        return rootPath + relativePath;
    }

    public void mkdir(String relativePath) throws IOException {
        File file = new File(buildAbsolutePath(relativePath));
        // forceMkdir creates any missing parents and throws IOException if a plain file already
        // has that name or creation fails.
        FileUtils.forceMkdir(file);
    }

    public void touch(String relativePath) throws IOException {
        File file = new File(buildAbsolutePath(relativePath));
        FileUtils.touch(file);
    }

    public File read(String relativePath) throws FileNotFoundException {
        // Only builds the File object and touches nothing on disk, so a missing file shows up only
        // when it is opened.
        return new File(buildAbsolutePath(relativePath));
    }

    /**
     * 将输入流写文件，父节点不存在则创建
     *
     * @param is           输入流
     * @param relativePath 路径
     */
    public void write(InputStream is, String relativePath) throws IOException {
        String absolutePath = buildAbsolutePath(relativePath);
        File dest = new File(absolutePath);
        // 如果父节点不存在则创建
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        // copyInputStreamToFile overwrites any existing file and closes the input stream when
        // done.
        FileUtils.copyInputStreamToFile(is, dest);
    }

    /**
     * 写文件
     *
     * @param file         文件对象
     * @param relativePath 路径
     */
    public void write(File file, String relativePath) throws IOException {
        // The stream opened here is closed by the overload it is passed to.
        write(new FileInputStream(file), relativePath);
    }

    /**
     * 文件是否存在
     *
     * @param relativePath
     * @return
     */
    public boolean exist(String relativePath) {
        return new File(buildAbsolutePath(relativePath)).exists();
    }

    public void delete(String relativePath) throws IOException {
        File dest = new File(buildAbsolutePath(relativePath));
        // forceDelete removes directories recursively and throws if the path does not exist.
        FileUtils.forceDelete(dest);
    }

    /**
     * 发起格式转换请求
     *
     * @param resource 资源信息
     * @param fileName 文件名，含后缀
     * @param transType                1:输出到服务端  2:输出到托盘
     * @param id                       业务ID
     * @param type                     业务类型
     * @return 转换任务ID
     */
    public String doChange(ResourceModel resource, String fileName, int transType, Long id, int type) {
        TransRequest transRequest = new TransRequest();
        transRequest.setSrcPath(resource.getFileUrl());
        transRequest.setDesPath(resource.getCwUrl());
        transRequest.setFileName(fileName);
        // A transType of zero or below leaves the request's tran type as TransRequest initialises
        // it.
        if (transType > 0) {
            transRequest.setTranType(transType);
        }

        transRequest.setDatas(new BusiData(id, type));

        return doChange(transRequest);
    }

    /**
     * 发起格式转换请求
     *
     * @param request 请求参数体
     * @return 转换任务ID
     */
    public String doChange(TransRequest request) {
        // 请求数据
        request.setEndUrl(sambaEndUrl);
        String requestData = JsonUtils.toJSON(new APIModel(SambaConsts.BUS_INVOKE_M_TRANS_REQUEST, request));

        // The request, wrapped with the BUS_INVOKE_M_TRANS_REQUEST method code, travels as a
        // single "data" query parameter.
        HttpInvocation invocation = HttpInvocation.get(sambaRemoteUrl)
                .addParameter("data", requestData);
        Content content;
        try {
            content = httpTemplate.execute(invocation);
        } catch (HttpInvokerException e) {
            // Transport failures become InternalException with code "2002". A reply that arrives
            // but reports failure becomes a ValidateException carrying the server's message.
            throw new InternalException("2002", e);
        }
        String responseData = content.asString();
        if (logger.isInfoEnabled()) {
            // 记录日志
            logger.info("Samba Bus, url: {}, request: {}, response: {}.", sambaRemoteUrl, requestData, responseData);
        }

        // 结果解析
        JsonResult json = parseJsonResult(responseData);
        if (!json.isSuccess()) {
            throw new ValidateException(json.getMessage());
        }
        // The cast throws if the server sends taskId as a non-string value.
        return (String) json.getDatas().get("taskId");
    }

    private JsonResult parseJsonResult(String data) {
        // The reply body is an APIModel whose payload is a JsonResult, and getP unwraps that
        // payload.
        JavaType javaType = JsonUtils.getTypeFactory().constructParametrizedType(APIModel.class, APIModel.class, JsonResult.class);
        APIModel<JsonResult> model = JsonUtils.fromJSON(data, javaType);
        return model.getP();
    }

    /**
     * 发起切媒体请求
     */
    public void doMedia(String filePath, String fileName, Long id, int type) {
        MediaRequest request = new MediaRequest();
        request.setSrcPath(filePath);
        request.setFileName(fileName);
        request.setDatas(new BusiData(id, type));

        doMedia(request);
    }

    public void doMedia(MediaRequest request) {
        //请求数据
        request.setEndUrl(mediaEndUrl);
        // Unlike doChange, this request is serialized without an APIModel wrapper, and the reply
        // is read as a bare JsonResult.
        String data = JsonUtils.toJSON(request);
        String resData = dispatch(mediaRemoteUrl, data);

        if (logger.isInfoEnabled()) {
            // 记录日志
            logger.info("Samba Bus, url: {}, request: {}, response: {}.", mediaRemoteUrl, data, resData);
        }

        JsonResult json = JsonUtils.fromJSON(resData, JsonResult.class);

        if (!json.isSuccess()) {
            throw new ValidateException(json.getMessage());
        }
    }

    /**
     * Posts the data as one UTF-8 form field named "data" and returns the body decoded as UTF-8.
     * The HTTP status is not checked, so any returned body is passed back. A new client is created
     * for each call, and try-with-resources closes both client and response. Any exception is
     * logged under the url and reported as a ValidateException.
     */
    private String dispatch(String url, String data) {
        HttpPost request = new HttpPost(url);
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("data", data));
        request.setEntity(new UrlEncodedFormEntity(params, Charset.forName("UTF-8")));

        try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(request)) {
            HttpEntity entity = response.getEntity();
            return new String(EntityUtils.toByteArray(entity), "UTF-8");
        } catch (Exception e) {
            logger.error(url, e);
            throw new ValidateException("网络错误");
        }
    }

}
