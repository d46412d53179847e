package com.pelbevia.tlq.base;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class TlqUrl implements Serializable {

	private static final String PROTO = "tlq";
	private static final String SEP = "/";
	
	private String host;
	private int port;
	private String urlString = null;
	

	/**
	 * Leaves urlString null, so routeway and getKernel throw for this instance and for copies from
	 * getTlqUrl.
	 */
	public TlqUrl(String host, int port) {
		this.host=host;
		this.port=port;
	}

	public TlqUrl(String surl) throws MalformedURLException {
		int i = surl.indexOf("://");
		if (i == -1)
			throw new MalformedURLException(surl);
		String url = surl.substring(i+3);
		StringTokenizer sT = new StringTokenizer(url, ":/", false);

		try {
			this.host = sT.nextToken();
			this.port = Integer.valueOf(sT.nextToken());
		} catch (NoSuchElementException e) {
			throw new MalformedURLException(surl);
		} catch (NumberFormatException e) {
			throw new MalformedURLException(surl);
		}
		urlString = surl;
	}

	public String toString() {
		// Only host and port are kept, so the route keyword is lost.
		return PROTO+"://"+host+":"+port;
	}

	public String getProtocol() {
		return PROTO;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
	
	public TlqUrl getTlqUrl() {
		return new TlqUrl(this.host, this.port);
	}
	
	public KernelFacade getKernel() throws MalformedURLException{
	    // Route 0 ("direct") selects the server kernel and 1 ("client") the client kernel.
	    int way = routeway();
		if (way == 0)
			return KernelFacade.getServerKernel();
		else if (way == 1)
			return KernelFacade.getClientKernel();
		else
			throw new MalformedURLException("Malformed for client or direct must be specified");
        
	}
	
	public int routeway() throws MalformedURLException{
	    if (urlString == null)
            throw new MalformedURLException("Malformed for URL is null");
        
        // the route keyword is only accepted after character position 14 of the URL
        boolean li = urlString.indexOf("direct") > 14;
        boolean ri = urlString.indexOf("client") > 14;
        if (li && !ri)
            return 0;
        else if (ri && !li)
            return 1;
        else
            throw new MalformedURLException("Malformed for client or direct must be specified");
	}

	/**
	 * Compares host and port only; scheme and route keyword are ignored.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TlqUrl) 
			return obj.toString().equals(toString());
		else
			return false;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public static boolean isValid(String surl) {
		boolean flag = false;
		try{
			int i = surl.indexOf("://");
			if(i!=-1){
				String url = surl.substring(i+3);
				StringTokenizer sT = new StringTokenizer(url, ":/", false);
				sT.nextToken();//host
				Integer.valueOf(sT.nextToken());//port
				flag = true;
			}
		}catch(NumberFormatException e){
			flag = false;
		}catch(NoSuchElementException e){
			flag = false;
		}
		return flag;
	}

}
